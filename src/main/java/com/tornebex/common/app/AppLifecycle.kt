/*
 * Hooks into the app lifecycle callbacks and uses them only to release Glide image memory under
 * memory pressure; the attach, create, terminate and configuration hooks do nothing.
 */
package com.tornebex.common.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.welsalix.fly.base.delegate.AppLifecycles

class AppLifecycle : AppLifecycles {

    override fun attachBaseContext(base: Context) {
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory() {
        // 内存不足时清理图片请求框架的内存缓存
        Glide.get(Utils.getApp()).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        // 界面隐藏时清理图片请求框架的内存缓存，并按级别裁剪内存
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(Utils.getApp()).clearMemory()
        }
        // Runs for every level, so on TRIM_MEMORY_UI_HIDDEN the cache is cleared and then also
        // trimmed, while other levels only trim.
        Glide.get(Utils.getApp()).trimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }
}
