/*
 * Declares the startup steps an application runs and gives default bodies for them in Defaults,
 * each taking the initializer as thiz so it can call back through the overridable methods. initAll
 * sets the order: crash handler, then WebView directory setup, then initCore, which runs Patrons
 * only when asked, then MMKV, then logging. Because Defaults calls back through thiz, an
 * implementer that overrides one step changes it inside the whole chain. Native library loading
 * has no default here.
 */
package com.tornebex.common

import androidx.annotation.CallSuper
import com.alibaba.android.patronus.Patrons
import com.tornebex.common.utils.CrashHandler
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.welsalix.fly.utils.StorageUtils

interface AppInitializer {

    /**
     * 配置 Patrons 等组件
     */
    fun initPatrons()

    /**
     * MMKV初始化
     */
    fun initMMKV()

    /**
     * 配置 Patrons 、 MMKV 、 Log 等组件
     */
    @CallSuper
    fun initCore(withPatrons: Boolean)

    /**
     * 初始化全部核心以及工具组件
     */
    @CallSuper
    fun initAll()

    /**
     * 配置 Log 等组件
     */
    fun initLog(isDebug: Boolean = true)

    /**
     * 加载so
     */
    fun initNativeLibs()

    /**
     * 初始化utils工具类
     */
    fun initUtils()

    /**
     * 初始化WebView
     */
    fun initWebView()

    object Defaults {
        /**
         * 非主进程中为 WebView 设置独立的数据目录后缀
         */
        fun initWebView(thiz: AppInitializer) {
            // Process names and data directory suffixes are only available from API 28, so older
            // versions skip this step entirely.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val processName = android.app.Application.getProcessName()
                val packageName = Utils.getApp().packageName
                if (packageName != processName) {
                    // setDataDirectorySuffix throws if WebView was already used in this process;
                    // runCatching swallows that so startup goes on.
                    runCatching {
                        android.webkit.WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
        }

        /**
         * 初始化utils工具类
         */
        fun initUtils(thiz: AppInitializer) {
            CrashHandler.installHandler()
        }

        /**
         * 配置 Log 等组件
         */
        fun initLog(thiz: AppInitializer, isDebug: Boolean) {
            // Both the overall log switch and console output follow isDebug; when reached through
            // initCore, the interface default of true applies because no argument is passed.
            LogUtils.getConfig()
                .setLogSwitch(isDebug)
                .setConsoleSwitch(isDebug)
        }

        /**
         * 通过 ReLinker 加载 so
         */
        fun loadLibrary(libName: String) = com.getkeepsafe.relinker.ReLinker.loadLibrary(Utils.getApp(), libName)

        /**
         * MMKV初始化
         */
        fun initMMKV(thiz: AppInitializer) {
            // MMKV files go in an mmkv folder under the StorageUtils storage directory, and MMKV's
            // native library is loaded through ReLinker via loadLibrary.
            MMKV.initialize(
                Utils.getApp(),
                "${StorageUtils.getInstance().getStorageDir().absolutePath}/mmkv"
            ) { libName: String -> loadLibrary(libName) }
        }

        /**
         * 配置 Patrons 等组件
         */
        fun initPatrons(thiz: AppInitializer) {
            // Through initAll this runs only in the main process, because initCore receives
            // isMainProcess as withPatrons.
            Patrons.init(Utils.getApp(), null)
        }

        /**
         * 配置 Patrons 、 MMKV 、 Log 等组件
         */
        @CallSuper
        fun initCore(thiz: AppInitializer, withPatrons: Boolean) {
            // 配置 Patrons 等组件
            if (withPatrons) thiz.initPatrons()

            // MMKV初始化
            thiz.initMMKV()
            // 配置 Log 等组件
            thiz.initLog()
        }

        /**
         * 初始化全部核心以及工具组件
         */
        @CallSuper
        fun initAll(thiz: AppInitializer) {
            // 初始化utils工具类
            thiz.initUtils()

            // 初始化WebView
            thiz.initWebView()

            // 配置 Patrons 、 MMKV 、 Log 等组件
            thiz.initCore(ProcessUtils.isMainProcess())
        }
    }
}
