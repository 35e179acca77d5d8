/*
 * Keeps the ad SDK's app credentials, a master ad switch, per-format switches and per-format ad
 * unit ids as persistent key–value entries through MmkvHelper, so any setter's value is seen by
 * later getters at runtime. Each is...Enabled check combines three stored values: the master
 * switch, a non-empty unit id for that format and the format's own switch. All three are read at
 * call time, so the order in which the setters run does not matter.
 */
package com.example.gemdungeon.gromore

import com.blankj.utilcode.util.StringUtils
import com.tornebex.common.utils.MmkvHelper

object AdConfig {

    /**
     * Storage keys; renaming one leaves values already written under the old key unread.
     */
    const val appIdKey = "GM_ID"
    const val appSecretKey = "GM_KEY"
    const val adStatusKey = "GM_AD_STATUS"

    /**
     * Per-format switches; each is only read together with adStatusKey and the matching id key.
     */
    const val splashStatusKey = "GM_SPLASH_STATUS"
    const val rewardStatusKey = "GM_REWARD_STATUS"
    const val insertStatusKey = "GM_INSERT_STATUS"
    const val bannerStatusKey = "GM_BANNER_STATUS"
    const val nativeStatusKey = "GM_NATIVE_STATUS"


    /**
     * Unit id keys; an empty id read through these makes the matching is...Enabled check return
     * false.
     */
    const val splashIdKey = "GM_SPLASH_ID"
    const val insertIdKey = "GM_INSERT_ID"
    const val bannerIdKey = "GM_BANNER_ID"
    const val nativeIdKey = "GM_NATIVE_ID"
    const val rewardIdKey = "GM_REWARD_ID"

    /*应用ID*/
    fun getAppId() = MmkvHelper.getString(appIdKey, "0000000")

    fun setAppId(value: String?) = MmkvHelper.putString(appIdKey, value)

    /*应用密钥*/
    fun getAppSecret() = MmkvHelper.getString(appSecretKey)

    fun setAppSecret(value: String?) = MmkvHelper.putString(appSecretKey, value)

    //-------------------------广告配置项---------------------
    /*广告*/
    fun isAdEnabled() = MmkvHelper.getBoolean(adStatusKey, false)

    /**
     * Master switch, false when never set; while it is false every is...Enabled check below
     * returns false, whatever the per-format values are.
     */
    fun setAdEnabled(value: Boolean) = MmkvHelper.putBoolean(adStatusKey, value)

    /*开屏广告*/
    fun isSplashEnabled() =
        isAdEnabled() && StringUtils.isEmpty(getSplashId())
            .not() && MmkvHelper.getBoolean(splashStatusKey, false)

    /**
     * Example: master switch on and splash switch on but no splash id stored makes isSplashEnabled
     * return false, because StringUtils.isEmpty treats null and "" as empty.
     */
    fun setSplashEnabled(value: Boolean) =
        MmkvHelper.putBoolean(splashStatusKey, value)

    /*激励视频广告*/
    fun isRewardEnabled() =
        isAdEnabled() && StringUtils.isEmpty(getRewardId())
            .not() && MmkvHelper.getBoolean(rewardStatusKey, false)

    fun setRewardEnabled(value: Boolean) =
        MmkvHelper.putBoolean(rewardStatusKey, value)

    /*插屏广告*/
    fun isInsertEnabled() =
        isAdEnabled() && StringUtils.isEmpty(getInsertId())
            .not() && MmkvHelper.getBoolean(insertStatusKey, false)

    fun setInsertEnabled(value: Boolean) =
        MmkvHelper.putBoolean(insertStatusKey, value)

    /*Banner广告*/
    fun isBannerEnabled() =
        isAdEnabled() && StringUtils.isEmpty(getBannerId()).not() && MmkvHelper
            .getBoolean(bannerStatusKey, false)

    fun setBannerEnabled(value: Boolean) =
        MmkvHelper.putBoolean(bannerStatusKey, value)

    /*Native广告*/
    fun isNativeEnabled() =
        isAdEnabled() && StringUtils.isEmpty(getNativeId())
            .not() && MmkvHelper.getBoolean(nativeStatusKey, false)

    fun setNativeEnabled(value: Boolean) =
        MmkvHelper.putBoolean(nativeStatusKey, value)


    //-------------------------------广告id---------------------------
    fun getSplashId() = MmkvHelper.getString(splashIdKey)

    /**
     * Stored as given; these ids are read both by the enabled checks and, for banners, by
     * AdBannerUtils when it loads.
     */
    fun setSplashId(value: String?) = MmkvHelper.putString(splashIdKey, value)


    fun getInsertId() = MmkvHelper.getString(insertIdKey)

    fun setInsertId(value: String?) = MmkvHelper.putString(insertIdKey, value)


    fun getBannerId() = MmkvHelper.getString(bannerIdKey)

    fun setBannerId(value: String?) = MmkvHelper.putString(bannerIdKey, value)


    fun getNativeId() = MmkvHelper.getString(nativeIdKey)

    fun setNativeId(value: String?) = MmkvHelper.putString(nativeIdKey, value)


    fun getRewardId() = MmkvHelper.getString(rewardIdKey)

    fun setRewardId(value: String?) = MmkvHelper.putString(rewardIdKey, value)
}
