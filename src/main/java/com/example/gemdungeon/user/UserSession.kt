/*
 * Keeps the current user's profile, token and IP location in MmkvHelper under fixed keys, and
 * reads them back on every property access instead of caching them. Login state is derived only
 * from whether the stored token is empty. The setters write blank beans in place of null, so
 * clearing leaves an empty UserInfo stored rather than removing the key.
 */
package com.example.gemdungeon.user

import com.tornebex.common.utils.MmkvHelper
import com.blankj.utilcode.util.StringUtils
import com.bytedance.applog.AppLog
import com.example.gemdungeon.bean.IpLocationBean
import com.example.gemdungeon.info.UserInfo

/**
 * 用户会话管理类
 * 负责存储和管理用户相关的信息，包括用户信息、Token、IP位置等
 */
object UserSession {

    /**
     * 用户ID存储键
     */
    const val USER_ID_KEY = "USER_ID"

    /**
     * 用户Token存储键
     */
    const val USER_TOKEN_KEY = "USER_TOKEN"

    /**
     * 用户信息存储键
     */
    const val USER_INFO_KEY = "USER_INFO"

    /**
     * IP位置信息存储键
     */
    const val USER_IPLOCATION_KEY = "USER_IPLOCATION"

    /**
     * 用户信息，可空类型，未存储时为null
     */
    val userInfo: UserInfo?
        get() = MmkvHelper.getParcelable(USER_INFO_KEY, UserInfo::class.java)

    /**
     * IP位置信息，可空类型
     */
    val ipLocation: IpLocationBean?
        get() = MmkvHelper.getParcelable(USER_IPLOCATION_KEY, IpLocationBean::class.java)

    /**
     * 用户Token，读取时默认值为空字符串
     */
    val token: String?
        get() = MmkvHelper.getString(USER_TOKEN_KEY, "")

    /**
     * 是否已登录
     * @return true表示已登录，false表示未登录
     */
    val isLogin: Boolean
        get() = !StringUtils.isEmpty(token)

    /**
     * 设置IP位置信息
     * @param value IP位置信息对象，可为null，为null时存储空的IpLocationBean
     */
    fun setIpLocation(value: IpLocationBean?) {
        // A null location is stored as a default IpLocationBean, not removed.
        MmkvHelper.putParcelable(USER_IPLOCATION_KEY, value ?: IpLocationBean())
    }

    /**
     * 设置用户信息
     * @param value 用户信息对象，可为null，为null时存储空的UserInfo
     */
    fun setUserInfo(value: UserInfo?) {
        MmkvHelper.putParcelable(USER_INFO_KEY, value ?: UserInfo())
    }

    /**
     * 设置用户Token
     * @param value Token字符串，可为null
     */
    fun setToken(value: String?) {
        // Null is passed through unchanged; isLogin treats an empty token as logged out.
        MmkvHelper.putString(USER_TOKEN_KEY, value)
    }

    /**
     * 清除用户会话信息，包括用户信息、Token，并向AppLog传入null
     */
    fun clear() {
        setUserInfo(null)
        // Clearing the token is what turns isLogin false.
        setToken(null)
        // Also detaches AppLog's user id from the signed-out session.
        AppLog.setUserUniqueId(null)
    }

}
