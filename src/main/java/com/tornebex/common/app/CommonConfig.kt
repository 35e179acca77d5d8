/*
 * Exposes app, device, locale and ad-unit values as lazily computed properties on one object, so
 * each is read from the system or cache on first access and then reused for the process lifetime.
 * Ad codes come from the cached AdCodeResponse, fetched on first use of any tp property, and each
 * is stored trimmed, so later cache changes are not picked up.
 */
package com.tornebex.common.app

import android.os.Build
import com.tornebex.common.data.bean.AdCodeResponse
import com.tornebex.common.utils.AppCache
import com.tornebex.common.utils.DeviceInfo
import com.tornebex.common.utils.NetUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.LanguageUtils
import java.net.URLEncoder
import java.util.TimeZone

object CommonConfig {

    val versionCode: Int by lazy {
        AppUtils.getAppVersionCode()
    }

    val packageName: String by lazy {
        AppUtils.getAppPackageName()
    }

    val systemVersion: String by lazy {
        DeviceUtils.getSDKVersionName()
    }

    val deviceModel: String by lazy {
        // URL-encoded, so a model name containing a space comes out with "+" in its place.
        URLEncoder.encode(DeviceUtils.getModel(), "UTF-8")
    }

    val deviceName: String by lazy {
        // Falls back to the encoded model only when Build.DEVICE is null.
        Build.DEVICE ?: deviceModel
    }

    val localLanguage: String by lazy {
        LanguageUtils.getSystemLanguage().language
    }

    val localCountry: String by lazy {
        LanguageUtils.getSystemLanguage().country
    }

    val timeZone by lazy {
        // Passing false gives the standard-time abbreviation even while daylight saving is in
        // effect.
        TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    }

    val appName by lazy {
        AppUtils.getAppName()
    }

    val versionName by lazy {
        AppUtils.getAppVersionName()
    }

    val androidId by lazy {
        DeviceUtils.getAndroidID()
    }

    val imei: String by lazy {
        DeviceInfo.getDeviceId()
    }

    val macAddress: String by lazy {
        DeviceUtils.getMacAddress()
    }

    val romInfo by lazy { RomUtils.getRomInfo() }

    // Honor ROMs are treated as Huawei as well
    val isHuaWei by lazy { romInfo.name == "honor" || RomUtils.isHuawei() }

    private val tpAdConfig: AdCodeResponse by lazy { AppCache.adCodeConfig }
    val tpSplashAdCode by lazy { tpAdConfig.splashAdCode.trim() }
    val tpInsertAdCode by lazy { tpAdConfig.insertAdCode.trim() }
    val tpRewardAdCode by lazy { tpAdConfig.rewardAdCode.trim() }
    val tpCoinNativeAdCode by lazy { tpAdConfig.coinNativeAdCode.trim() }
    val tpOtherNativeAdCode by lazy { tpAdConfig.otherNativeAdCode.trim() }
    val tpExitNativeAdCode by lazy { tpAdConfig.exitNativeAdCode.trim() }
    val tpTbCouponRewardAdCode by lazy { tpAdConfig.tbCouponRewardAdCode.trim() }

    /**
     * Not lazy, so each call reflects the current connection.
     */
    fun getNetworkType(): String = NetUtils.getNetworkTypeName()
}
