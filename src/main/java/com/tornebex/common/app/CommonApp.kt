/*
 * Base application that wires the AppInitializer steps into the Android lifecycle and hands every
 * other step to the Defaults bodies, so subclasses can override one step at a time. initNativeLibs
 * stays abstract and runs in attachBaseContext, before onCreate calls initAll, so native libraries
 * are loaded ahead of every other step.
 */
package com.tornebex.common.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import com.tornebex.common.AppInitializer
import com.welsalix.fly.base.BaseFlyApplication

abstract class CommonApp : BaseFlyApplication(), AppInitializer {
    companion object {
        /**
         * Created on first use and bound to the main looper, so work posted from any thread runs
         * on the main thread.
         */
        val globalHandler: Handler by lazy {
            Handler(Looper.getMainLooper())
        }
    }

    /**
     * 配置 Patrons 等组件
     */
    override fun initPatrons() {
        AppInitializer.Defaults.initPatrons(this)
    }

    /**
     * MMKV初始化
     */
    override fun initMMKV() {
        AppInitializer.Defaults.initMMKV(this)
    }

    /**
     * 配置 Patrons 、 MMKV 、 Log 等组件
     */
    @CallSuper
    override fun initCore(withPatrons: Boolean) {
        AppInitializer.Defaults.initCore(this, withPatrons)
    }

    /**
     * 初始化全部核心以及工具组件
     */
    @CallSuper
    override fun initAll() {
        AppInitializer.Defaults.initAll(this)
    }

    /**
     * 配置 Log 等组件
     */
    override fun initLog(isDebug: Boolean) {
        AppInitializer.Defaults.initLog(this, isDebug)
    }

    /**
     * 初始化utils工具类
     */
    override fun initUtils() {
        AppInitializer.Defaults.initUtils(this)
    }

    /**
     * 初始化WebView
     */
    override fun initWebView() {
        AppInitializer.Defaults.initWebView(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initNativeLibs()
    }

    override fun onCreate() {
        super.onCreate()
        initAll()
    }
}
