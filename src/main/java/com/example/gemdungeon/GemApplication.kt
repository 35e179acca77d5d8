package com.example.gemdungeon

import com.tornebex.common.app.CommonApp

/**
 * The app's process: the framework's part (the ConfigModules the manifest names) and CommonApp's
 * set-up of the crash handler, WebView, Patrons, MMKV and logs.
 */
class GemApplication : CommonApp() {

    /** The app ships no native library of its own to load ahead of initAll. */
    override fun initNativeLibs() {}
}
