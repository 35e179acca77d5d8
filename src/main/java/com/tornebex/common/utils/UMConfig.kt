/*
 * Wraps the Umeng analytics and social SDKs behind one object. init sets the private initialized
 * flag. The share, auth and page-tracking calls check that flag first and do nothing, or return
 * false, until it is set, so init must run before them. getOaid caches the OAID in AppCache.
 * doOauthVerify routes SDK auth events to callbacks gathered in an AuthConfig, and getDeviceInfo
 * packs device id and MAC into a JSON string.
 */
package com.tornebex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import com.tornebex.common.app.CommonConfig
import com.tornebex.common.utils.umeng.UMPlatform
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.json.JSONObject

object UMConfig {

    /**
     * Set only by init and never cleared afterwards.
     */
    private var initialized: Boolean = false

    /**
     * 初始化友盟统计和分享SDK
     */
    fun init(
        appKey: String,
        channel: String,
        umMessageSecret: String? = null,
        logEnabled: Boolean = false
    ) {
        initialized = true
        UMConfigure.setLogEnabled(logEnabled) // 打开日志
        UMConfigure.init(
            Utils.getApp(), appKey, channel,
            UMConfigure.DEVICE_TYPE_PHONE, umMessageSecret
        )
        // 页面采集模式：自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    /**
     * Unlike the bare flag checks further down, this one also logs a warning when init has not
     * run.
     */
    fun isInitialized(): Boolean {
        if (!initialized) {
            LogUtils.wTag("UMConfig", "Config is not init，u should call init first!")
            return false
        }
        return true
    }

    /**
     * 获取缓存的oaid，如果为空就从友盟SDK获取，在回调块中返回
     *
     * @param block 回调块
     */
    fun getOaid(block: (oaid: String) -> Unit) {
        // A non-blank cached OAID is answered at once without touching the SDK. A blank one,
        // including one stored as empty after a null result, makes every call query the SDK again.
        if (AppCache.umOaid.isNotBlank()) {
            block(AppCache.umOaid)
            return
        }
        try {
            // The SDK hands the OAID to this callback. A null becomes "" both in the cache and for
            // block, and a throw from the call itself also gives block "".
            UMConfigure.getOaid(Utils.getApp()) { oaid ->
                AppCache.umOaid = oaid ?: ""
                block(oaid ?: "")
            }
        } catch (e: Throwable) {
            block("")
        }
    }

    /**
     * 配置友盟第三方平台信息
     */
    fun configPlatform(
        platform: UMPlatform = UMPlatform.WECHAT,
        appId: String,
        appSecret: String,
        provider: String = CommonConfig.packageName + ".utilcode.fileprovider"
    ) {
        if (!isInitialized()) {
            return
        }
        // Only WECHAT and CIRCLE are configured, and both use the same Weixin credentials and file
        // provider. Any other platform is silently ignored.
        when (platform) {
            UMPlatform.WECHAT, UMPlatform.CIRCLE -> {
                PlatformConfig.setWeixin(appId, appSecret)
                PlatformConfig.setWXFileProvider(provider)
            }
            else -> {}
        }
    }

    /**
     * 第三方App是否安装
     */
    fun isAppInstalled(platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        return try {
            AppUtils.isAppInstalled(platform.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断第三方App是否已授权
     */
    fun isAuthorized(activity: Activity, platform: UMPlatform = UMPlatform.WECHAT): Boolean {
        // Checks the raw flag, so it returns false without logging the warning that isInitialized
        // writes.
        if (!initialized) {
            return false
        }
        val umShareAPI = UMShareAPI.get(activity)
        return umShareAPI.isAuthorize(activity, platform.thirdParty)
    }

    /**
     * 获取第三方平台的个人信息 [onAuthCallback]收集授权平台的对应回调
     */
    fun doOauthVerify(
        activity: Activity,
        platform: UMPlatform = UMPlatform.WECHAT,
        forceAuth: Boolean = false,
        onAuthCallback: AuthConfig.() -> Unit = {},
    ) {
        if (!isInitialized()) {
            return
        }
        // onAuthCallback runs with the new AuthConfig as receiver to fill its callbacks. It is
        // held in a var so the listener below can drop it.
        var authConfig: AuthConfig? = AuthConfig().also(onAuthCallback)
        // 解绑当前的授权绑定
        if (forceAuth) {
            UMShareAPI.get(activity).deleteOauth(activity, platform.thirdParty, null)
            // Blocks whichever thread called doOauthVerify for the full 200 ms.
            Thread.sleep(200)
            // 需要获取用户信息的平台授权登录使用
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
        }
        // 获取个人信息，授权结束（完成、出错、取消）后释放回调配置
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.thirdParty, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {
                authConfig?.onStartCallback?.invoke(share_media)
            }

            override fun onComplete(
                share_media: SHARE_MEDIA?,
                i: Int,
                map: MutableMap<String, String>?
            ) {
                authConfig?.onCompleteCallback?.invoke(share_media, i, map)
                authConfig = null
            }

            override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                authConfig?.onErrorCallback?.invoke(share_media, i, throwable)
                authConfig = null
            }

            override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                authConfig?.onCancelCallback?.invoke(share_media, i)
                authConfig = null
            }
        })
    }

    fun getDeviceInfo(): String {
        // If the id lookup throws, both slots stay null. If only the MAC lookup throws, the id is
        // kept. JSONObject.put with a null value removes that key, so a total failure yields "{}".
        val arr = arrayOfNulls<String>(2)
        try {
            arr[0] = DeviceConfig.getDeviceIdForGeneral(Utils.getApp())
            arr[1] = DeviceConfig.getMac(Utils.getApp())
        } catch (e: Exception) {

        }
        val deviceInfo = JSONObject()
        deviceInfo.put("device_id", arr[0])
        deviceInfo.put("mac", arr[1])
        return deviceInfo.toString()
    }

    /**
     * Receiver-style setters let callers write setOnComplete { code, map -> ... } with the
     * SHARE_MEDIA as this. Each setter replaces any callback set before it.
     */
    class AuthConfig {

        var onStartCallback: ((SHARE_MEDIA?) -> Unit)? = null
        var onCompleteCallback: ((SHARE_MEDIA?, Int, Map<String, String>?) -> Unit)? = null
        var onErrorCallback: ((SHARE_MEDIA?, Int, Throwable?) -> Unit)? = null
        var onCancelCallback: ((SHARE_MEDIA?, Int) -> Unit)? = null

        fun setOnStart(onStart: SHARE_MEDIA?.() -> Unit) {
            onStartCallback = onStart
        }

        fun setOnComplete(onComplete: SHARE_MEDIA?.(Int, Map<String, String>?) -> Unit) {
            onCompleteCallback = onComplete
        }

        fun setOnError(onError: SHARE_MEDIA?.(Int, Throwable?) -> Unit) {
            onErrorCallback = onError
        }

        fun setOnCancel(onCancel: SHARE_MEDIA?.(Int) -> Unit) {
            onCancelCallback = onCancel
        }
    }

    /**
     * Frees the share API's resources for this context, and only once init has run.
     */
    fun release2(context: Context) {
        if (!initialized) {
            return
        }
        UMShareAPI.get(context).release()
    }

    fun onSaveInstanceState2(context: Context, outState: Bundle) {
        if (!initialized) {
            return
        }
        UMShareAPI.get(context).onSaveInstanceState(outState)
    }

    /**
     * Forwards the host's activity result to the share API. Like the methods around it, it does
     * nothing before init.
     */
    fun onActivityResult2(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (!initialized) {
            return
        }
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    fun onPageEnd(fragmentTag: String) {
        if (!initialized) {
            return
        }
        MobclickAgent.onPageEnd(fragmentTag)
    }

    /**
     * Meant to pair with onPageEnd under the same tag. Both skip silently before init.
     */
    fun onPageStart(fragmentTag: String) {
        if (!initialized) {
            return
        }
        MobclickAgent.onPageStart(fragmentTag)
    }

}
