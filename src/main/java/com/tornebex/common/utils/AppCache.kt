/*
 * Persists app state in a key-value store through MmkvHelper: the last version name, the
 * isTmpStaticUploadUser, isNewUploadEquip and isUploadEquipWithUpid flags, the OAID, the ad-code
 * configuration, the device identifier, the first-open time, and request, show and click counters
 * for splash, reward, insert, native and banner ads. Every getter and setter goes straight to
 * MmkvHelper, so this object keeps no copies of its own. When nothing is stored, the two strings
 * read as "", the three flags read as true and the ad configuration reads as a new default
 * AdCodeResponse. calDeviceId stays nullable and is managed by DeviceIdManager, and appOpenDays is
 * the only read that also writes.
 */
package com.tornebex.common.utils

import com.tornebex.common.data.bean.AdCodeResponse
import com.blankj.utilcode.util.TimeUtils

object AppCache {

    // Key 定义
    const val KEY_LAST_VERSION_NAME = "LAST_VERSION_NAME"
    const val KEY_TMP_STATIC_UPLOAD_USER = "TMP_STATIC_UPLOAD_USER"
    const val KEY_TP_AD_CONFIG = "TP_AD_CONFIG"
    const val KEY_CAL_DEVICE_ID = "KEY_CAL_DEVICE_ID"
    const val KEY_UM_OAID = "UM_OAID"
    const val KEY_NEW_UPLOAD_EQUIP = "NEW_UPLOAD_EQUIP"
    const val KEY_UPLOAD_EQUIP_WITH_UPID = "UPLOAD_EQUIP_WITH_UPID"
    /**
     * Holds the epoch-millisecond time saved on the first read of appOpenDays; a stored 0 is
     * treated as never recorded.
     */
    const val KEY_APP_FIRST_OPEN = "APP_FIRST_OPEN"
    /**
     * The splash and reward request and show properties pass string literals instead of these
     * constants. They reach the same entries only while the literal text matches the constant's
     * value, so a rename here has to be repeated there.
     */
    const val KEY_SPLASH_REQUEST_COUNT = "SPLASH_REQUEST_COUNT"
    const val KEY_SPLASH_SHOW_COUNT = "SPLASH_SHOW_COUNT"
    const val KEY_SPLASH_CLICK_COUNT = "SPLASH_CLICK_COUNT"
    const val KEY_REWARD_REQUEST_COUNT = "REWARD_REQUEST_COUNT"
    const val KEY_REWARD_SHOW_COUNT = "REWARD_SHOW_COUNT"
    const val KEY_REWARD_CLICK_COUNT = "REWARD_CLICK_COUNT"
    const val KEY_INSERT_REQUEST_COUNT = "INSERT_REQUEST_COUNT"
    const val KEY_INSERT_SHOW_COUNT = "INSERT_SHOW_COUNT"
    const val KEY_INSERT_CLICK_COUNT = "INSERT_CLICK_COUNT"
    const val KEY_NATIVE_REQUEST_COUNT = "NATIVE_REQUEST_COUNT"
    const val KEY_NATIVE_SHOW_COUNT = "NATIVE_SHOW_COUNT"
    const val KEY_NATIVE_CLICK_COUNT = "NATIVE_CLICK_COUNT"
    const val KEY_BANNER_REQUEST_COUNT = "BANNER_REQUEST_COUNT"
    const val KEY_BANNER_SHOW_COUNT = "BANNER_SHOW_COUNT"
    const val KEY_BANNER_CLICK_COUNT = "BANNER_CLICK_COUNT"

    /**
     * 上一次的应用版本名称
     */
    var lastVersionName: String
        get() = MmkvHelper.getString(KEY_LAST_VERSION_NAME) ?: ""
        set(value) {
            MmkvHelper.putString(KEY_LAST_VERSION_NAME, value)
        }

    /**
     * 是否为临时的静态上传用户
     */
    var isTmpStaticUploadUser: Boolean
        get() = MmkvHelper.getBoolean(KEY_TMP_STATIC_UPLOAD_USER, true)
        set(value) {
            // The getter defaults to true, so a fresh install counts as a temporary static upload
            // user until false is written here. isNewUploadEquip and isUploadEquipWithUpid
            // likewise default to true.
            MmkvHelper.putBoolean(KEY_TMP_STATIC_UPLOAD_USER, value)
        }

    /**
     * 推广广告代码配置
     */
    var adCodeConfig: AdCodeResponse
        get() = MmkvHelper.getParcelable(KEY_TP_AD_CONFIG, AdCodeResponse::class.java) ?: AdCodeResponse()
        set(value) {
            // Stored as a Parcelable. A read that finds nothing returns a new default
            // AdCodeResponse without saving it, so that default is kept only after it is assigned
            // here.
            MmkvHelper.putParcelable(KEY_TP_AD_CONFIG, value)
        }

    /**
     * OAID
     */
    var umOaid: String
        get() = MmkvHelper.getString(KEY_UM_OAID) ?: ""
        set(value) {
            MmkvHelper.putString(KEY_UM_OAID, value)
        }

    /**
     * 设备标识码, 不能直接从 kv 中取到, 需要用 DeviceIdManager 的方法
     */
    var calDeviceId: String?
        get() = MmkvHelper.getString(KEY_CAL_DEVICE_ID)
        set(value) {
            // Written by DeviceIdManager.createNewDeviceId and saveDeviceId.
            // DeviceIdManager.getDeviceId treats a null or blank value as missing.
            MmkvHelper.putString(KEY_CAL_DEVICE_ID, value)
        }

    /**
     * 是否用新版API
     */
    var isNewUploadEquip: Boolean
        get() = MmkvHelper.getBoolean(KEY_NEW_UPLOAD_EQUIP, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_NEW_UPLOAD_EQUIP, value)
        }

    /**
     * 是否使用UPID上传
     */
    var isUploadEquipWithUpid: Boolean
        get() = MmkvHelper.getBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, true)
        set(value) {
            MmkvHelper.putBoolean(KEY_UPLOAD_EQUIP_WITH_UPID, value)
        }

    /**
     * 获取当前第几天打开APP
     */
    val appOpenDays: Int
        get() {
            // Reading this property has a side effect: when the stored value is 0, the read saves
            // the current time and returns 1, and later reads count from that moment.
            val firstTime = MmkvHelper.getLong(KEY_APP_FIRST_OPEN)
            if (firstTime == 0L) {
                //将第一次打开的时间记录下来
                MmkvHelper.putLong(KEY_APP_FIRST_OPEN, System.currentTimeMillis())
                //返回第一次打开
                return 1
            }
            // Starts at 0, so if getTimeSpan throws, runCatching swallows the exception and the
            // getter returns 0.
            var openDays = 0
            runCatching {
                //获取相差时间，正常情况下不会为负
                val runTime: Int =
                    (TimeUtils.getTimeSpan(System.currentTimeMillis(), firstTime, 24 * 60 * 60 * 1000)
                        .toInt())
                // Counts whole 24-hour spans of 86,400,000 ms, not calendar dates. A first open
                // 2.5 days ago gives runTime 2 and a result of 3. A first open at 23:00 read at
                // 01:00 the next day gives runTime 0, which leaves openDays at 0, so the result is
                // 1.
                if (runTime > 0) {
                    openDays = runTime
                }
                openDays++
            }
            return openDays
        }

    /**
     * 开屏广告请求次数
     */
    var splashRequestCount: Int
        get() = MmkvHelper.getInt("SPLASH_REQUEST_COUNT")
        set(value) {
            MmkvHelper.putInt("SPLASH_REQUEST_COUNT", value)
        }

    /**
     * 开屏广告显示次数
     */
    var splashShowCount: Int
        get() = MmkvHelper.getInt("SPLASH_SHOW_COUNT")
        set(value) {
            MmkvHelper.putInt("SPLASH_SHOW_COUNT", value)
        }

    /**
     * 开屏广告点击次数
     */
    var splashClickCount: Int
        get() = MmkvHelper.getInt("SPLASH_CLICK_COUNT")
        set(value) {
            MmkvHelper.putInt("SPLASH_CLICK_COUNT", value)
        }

    /**
     * 激励广告请求次数
     */
    var rewardRequestCount: Int
        get() = MmkvHelper.getInt("REWARD_REQUEST_COUNT")
        set(value) {
            MmkvHelper.putInt("REWARD_REQUEST_COUNT", value)
        }

    /**
     * 激励广告显示次数
     */
    var rewardShowCount: Int
        get() = MmkvHelper.getInt("REWARD_SHOW_COUNT")
        set(value) {
            MmkvHelper.putInt("REWARD_SHOW_COUNT", value)
        }

    /**
     * 激励广告点击次数
     */
    var rewardClickCount: Int
        get() {
            val key = KEY_REWARD_CLICK_COUNT
            return MmkvHelper.getInt(key)
        }
        set(value) {
            MmkvHelper.putInt(KEY_REWARD_CLICK_COUNT, value)
        }

    /**
     * 插屏广告请求次数
     */
    var insertRequestCount: Int
        get() = MmkvHelper.getInt(KEY_INSERT_REQUEST_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_INSERT_REQUEST_COUNT, value)
        }

    /**
     * 插屏广告显示次数
     */
    var insertShowCount: Int
        get() {
            val key = KEY_INSERT_SHOW_COUNT
            return MmkvHelper.getInt(key)
        }
        set(value) {
            MmkvHelper.putInt(KEY_INSERT_SHOW_COUNT, value)
        }

    /**
     * 插屏广告点击次数
     */
    var insertClickCount: Int
        get() = MmkvHelper.getInt(KEY_INSERT_CLICK_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_INSERT_CLICK_COUNT, value)
        }

    /**
     * 信息流广告请求次数
     */
    var nativeRequestCount: Int
        get() = MmkvHelper.getInt(KEY_NATIVE_REQUEST_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_NATIVE_REQUEST_COUNT, value)
        }

    /**
     * 信息流广告显示次数
     */
    var nativeShowCount: Int
        get() = MmkvHelper.getInt(KEY_NATIVE_SHOW_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_NATIVE_SHOW_COUNT, value)
        }

    /**
     * 信息流广告点击次数
     */
    var nativeClickCount: Int
        get() = MmkvHelper.getInt(KEY_NATIVE_CLICK_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_NATIVE_CLICK_COUNT, value)
        }

    /**
     * banner广告请求次数
     */
    var bannerRequestCount: Int
        get() = MmkvHelper.getInt(KEY_BANNER_REQUEST_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_BANNER_REQUEST_COUNT, value)
        }

    /**
     * banner广告显示次数
     */
    var bannerShowCount: Int
        get() = MmkvHelper.getInt(KEY_BANNER_SHOW_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_BANNER_SHOW_COUNT, value)
        }

    /**
     * banner广告点击次数
     */
    var bannerClickCount: Int
        get() = MmkvHelper.getInt(KEY_BANNER_CLICK_COUNT)
        set(value) {
            MmkvHelper.putInt(KEY_BANNER_CLICK_COUNT, value)
        }
}
