package com.example.gemdungeon.ui.base

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.applog.ApiUrls
import com.bytedance.applog.AppConfig
import com.bytedance.applog.AppLog
import com.bytedance.bdtracker.OaidHelper
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.example.gemdungeon.config.Config
import com.example.gemdungeon.gromore.AdConfig
import com.kongzue.dialogx.DialogX
import com.liulishuo.filedownloader.FileDownloader
import com.tornebex.common.utils.AppCache
import com.tornebex.common.utils.UMConfig
import com.welsalix.fly.http.FlyHttp
import net.security.device.api.SecurityDevice

/**
 * 同意隐私协议后启动各 SDK (LaunchActivity)
 */
object AppInitializer {

    /** 友盟统计 */
    fun initUmeng(activity: Activity) {
        UMConfig.init(Config.umAppKey, Config.channel)
    }

    /** 阿里云设备风险识别，其设备 token 用于抽奖前的风控检查 */
    fun initSecurityDevice(activity: Activity) {
        SecurityDevice.getInstance().init(activity, Config.aliAppKey) { code ->
            LogUtils.dTag("SecurityDevice", "init finished: $code")
        }
    }

    fun initDialogX(activity: Activity) {
        DialogX.init(activity)
    }

    /** 更新包下载 */
    fun initUpdate(application: Application) {
        FileDownloader.setup(application)
    }

    /**
     * 读取设备的 OAID 并缓存，供友盟和装机上报使用；会绑定系统服务，需在子线程调用
     */
    fun initOaid(application: Application) {
        val oaid = OaidHelper.getOaidMap(application)?.get("id") as? String
        if (!oaid.isNullOrBlank()) {
            AppCache.umOaid = oaid
        }
    }

    /** GroMore 聚合广告，用游戏配置下发的应用 id 和名称 */
    fun initGroMore(activity: Activity) {
        GMMediationAdSdk.initialize(
            activity,
            GMAdConfig.Builder()
                .setAppId(AdConfig.getAppId())
                .setAppName(AdConfig.getAppSecret())
                .setDebug(AppUtils.isAppDebug())
                .build()
        )
    }

    /**
     * 巨量引擎 AppLog；设置了本机服务地址 (FlyHttp.SERVER_PROPERTY) 时上报发往该服务
     */
    fun initAppLog(activity: Activity) {
        val config = AppConfig(Config.rangersAppId, "")
        config.setChannel(Config.channel)
        config.setAppName(AppUtils.getAppName())
        System.getProperty(FlyHttp.SERVER_PROPERTY)?.let {
            config.setUrls(ApiUrls.fromBaseUrl(it, null))
        }
        AppLog.start(activity, config)
    }
}
