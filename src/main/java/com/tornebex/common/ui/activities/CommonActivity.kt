/*
 * Base activity that leaves the init hooks empty and maps the ViewModelActions page states to
 * LoadSir callbacks on loadService. checkLaunchState runs first and decides whether a launch goes
 * ahead: restored state relaunches the app, a second launch from the launcher finishes, and
 * otherwise the status bar is set up. Every resource lookup passes through ScreenAdapter.
 */
package com.tornebex.common.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.tornebex.common.R
import com.tornebex.common.base.ViewModelActions
import com.tornebex.common.data.constant.AppConfig
import com.tornebex.common.ext.ErrorRetryTransport
import com.tornebex.common.ext.clearImageCache
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.tornebex.common.utils.ScreenAdapter
import com.tornebex.common.utils.ToastHelper
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.welsalix.fly.base.BaseFlyActivity

abstract class CommonActivity : BaseFlyActivity(), ViewModelActions {

    /**
     * Until a subclass assigns this, showError, showEmpty, showViewLoading and showComplete return
     * without doing anything.
     */
    var loadService: LoadService<*>? = null

    /**
     * Empty defaults let a subclass override only the hooks it needs.
     */
    override fun initParameters(args: Bundle?) {}

    override fun initView(rootView: View?) {}

    override fun initListeners() {}

    override fun initData() {}

    override fun showToast(message: String?) {
        ToastHelper.showShort(message)
    }

    override fun showError() {
        val service = loadService ?: return
        // An ErrorRetryTransport is registered on the callback each time, just before switching to
        // that view.
        service.setCallBack(ErrorCallback::class.java, ErrorRetryTransport())
        service.showCallback(ErrorCallback::class.java)
    }

    override fun showEmpty() {
        val service = loadService ?: return
        service.setCallBack(EmptyCallback::class.java, ErrorRetryTransport())
        service.showCallback(EmptyCallback::class.java)
    }

    override fun showViewLoading() {
        val service = loadService ?: return
        // The page shows its loading view.
        service.setCallBack(LoadingCallback::class.java, ErrorRetryTransport())
        service.showCallback(LoadingCallback::class.java)
    }

    override fun showComplete() {
        val service = loadService ?: return
        // showSuccess swaps the callback view back to the registered content.
        service.showSuccess()
    }

    /**
     * Returns true only when the launch proceeds, and false for restored state or a finished
     * duplicate launch.
     */
    override fun checkLaunchState(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState != null) {
            // Any non-null bundle goes here, and the status bar setup is skipped.
            handleRestoredState()
            return false
        }
        if (shouldInitImages()) {
            // 非任务栈根部且由桌面图标启动时，直接关闭
            if (!isTaskRoot) {
                val intent = intent
                // Both the launcher category and the MAIN action must match, so a plain in-app
                // intent to a non-root activity is not finished.
                if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                    finish()
                    return false
                }
            }
            // The image cache is cleared only when shouldInitImages is true and the activity did
            // not finish.
            clearImageCache()
        }
        statusBarConfig()
        return true
    }

    open fun shouldInitImages(): Boolean {
        return false
    }

    /**
     * 统一处理 Activity 状态恢复逻辑
     */
    open fun handleRestoredState() {
        // The true argument to relaunchApp also kills the current process.
        AppUtils.relaunchApp(true)
    }

    override fun getResources(): Resources {
        return ScreenAdapter.adaptResources(super.getResources())
    }

    /**
     * 默认透明状体栏
     */
    open fun statusBarConfig(block: (ImmersionBar.() -> Unit) = {}) {
        // Defaults are set before block runs, so block can override any of them.
        val bar = ImmersionBar.with(this, false)
        bar.statusBarColor(R.color.transparent)
        bar.statusBarDarkFont(false)

        if (this.hasNavigationBar) {
            bar.navigationBarColor(R.color.white)
            bar.navigationBarDarkIcon(true)
        }

        block.invoke(bar)
        // The params are stored in shared AppConfig before init, and each configured activity
        // overwrites them.
        AppConfig.barParams = bar.barParams
        bar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // These run after super.onDestroy, once teardown is done.
        System.gc()
        System.runFinalization()
    }
}
