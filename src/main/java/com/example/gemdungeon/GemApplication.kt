/*
 * An Application subclass that reads keys from the manifest meta-data and gives them to
 * Configurator before CommonApp's own onCreate runs.
 */
package com.example.gemdungeon

import android.content.pm.PackageManager
import com.example.gemdungeon.config.ConfigKeys
import com.example.gemdungeon.config.Configurator
import com.tornebex.common.app.CommonApp

/**
 * The app's process: the framework's part (the ConfigModules the manifest names) and CommonApp's
 * set-up of the crash handler, WebView, Patrons, MMKV and logs.
 */
class GemApplication : CommonApp() {

    /** The app ships no native library of its own to load ahead of initAll. */
    override fun initNativeLibs() {}

    override fun onCreate() {
        // loadConfig runs before super.onCreate, so the keys are set and marked ready before the
        // base class starts its own setup.
        loadConfig()
        super.onCreate()
    }

    /**
     * The app's keys (Umeng, Ali, channel, Rangers AppLog, WeChat), kept in the manifest's
     * meta-data under the ConfigKeys names, handed to Configurator for Config to read.
     */
    private fun loadConfig() {
        val meta = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        // A missing bundle or key gives an empty string instead of null, and non-string values
        // such as numbers become text through toString.
        fun value(key: String) = meta?.get(key)?.toString().orEmpty()
        Configurator.getInstance
            .setUmAppKey(value(ConfigKeys.UM_APP_KEY))
            .setAliAppKey(value(ConfigKeys.ALI_APP_KEY))
            .setChannel(value(ConfigKeys.CHANNEL))
            .setRangersAppId(value(ConfigKeys.RANGERS_APP_ID))
            .setWxAppId(value(ConfigKeys.WX_APP_ID))
            .setWxSecret(value(ConfigKeys.Wx_Secret))
            .markReady()
    }
}
