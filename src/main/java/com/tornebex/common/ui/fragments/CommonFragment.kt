/*
 * Base fragment that adds lazy loading, status bar styling, page statistics and LoadSir state
 * pages on top of BaseFlyFragment. onVisible marks a load as pending and runs onLazyLoad at once
 * if the fragment is visible; otherwise the next onResume runs it. onLazyLoad clears the mark, so
 * each onVisible leads to one load. onResume and onPause bracket each visible period with UMConfig
 * page calls keyed by pageName. The show* methods switch the page shown by loadService and do
 * nothing while it is null.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.tornebex.common.R
import com.tornebex.common.base.ViewModelActions
import com.tornebex.common.data.constant.AppConfig
import com.tornebex.common.ext.ErrorRetryTransport
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.tornebex.common.utils.UMConfig
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.welsalix.fly.base.BaseFlyFragment

abstract class CommonFragment : BaseFlyFragment(), ViewModelActions {
    /**
     * Set by onVisible, cleared by onLazyLoad, and checked on every onResume.
     */
    private var lazyLoadPending: Boolean = false // 是否需要懒加载
    var loadService: LoadService<*>? = null

    /**
     * Evaluated once when the fragment is constructed and used as the key for the UMConfig start
     * and end calls.
     */
    open val pageName: String = providePageName()

    override fun initView(rootView: View?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    /**
     * Overrides must call super, or the pending mark is never set.
     */
    @CallSuper
    override fun onVisible() {
        // The mark is set before the visibility check, so a fragment that is not yet visible still
        // loads on its next onResume.
        lazyLoadPending = true
        if (isFragmentVisible()) {
            onLazyLoad()
        }
    }

    /**
     * Overrides must call super to clear the mark; otherwise every later onResume would load
     * again.
     */
    @CallSuper
    open fun onLazyLoad() {
        lazyLoadPending = false
    }

    override fun onResume() {
        super.onResume()
        // The status bar is reapplied on every resume, not only on the first one.
        statusBarConfig()
        UMConfig.onPageStart(pageName) // 统计页面开始
        if (lazyLoadPending) {
            onLazyLoad()
        }
    }

    override fun onPause() {
        super.onPause()
        UMConfig.onPageEnd(pageName)
    }

    /**
     * 是否需要懒加载 - ViewPager+Fragment会用到
     */
    override fun isLazyLoad(): Boolean = false

    /**
     * 状态栏配置
     */
    protected open fun statusBarConfig(barProperties: ImmersionBar.() -> Unit = {}) {
        // The defaults are a transparent bar and light icons, plus a white navigation bar with
        // dark icons when one exists. barProperties then runs on the same builder, so callers can
        // override any default.
        val statusBar = ImmersionBar.with(this, false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false) //默认为false，当状态栏颜色比较深的时候，修改字体及图标颜色，需要调用该方法，并且状态栏颜色需要自己设置
            .apply {
                if (hasNavigationBar) { //底部有虚拟按键或者导航栏.
                    navigationBarColor(R.color.white)
                    navigationBarDarkIcon(true)
                }
            }

        barProperties.invoke(statusBar)
        // Stored after the caller's changes, so AppConfig holds the final settings that init
        // applies.
        AppConfig.barParams = statusBar.barParams
        statusBar.init()
    }

    override fun showComplete() {
        loadService?.showSuccess()
    }

    override fun showEmpty() {
        // A new ErrorRetryTransport is attached to the state page each time before it is shown.
        loadService?.setCallBack(EmptyCallback::class.java, ErrorRetryTransport())
        loadService?.showCallback(EmptyCallback::class.java)
    }

    override fun showError() {
        loadService?.setCallBack(ErrorCallback::class.java, ErrorRetryTransport())
        loadService?.showCallback(ErrorCallback::class.java)
    }

    override fun showViewLoading() {
        loadService?.setCallBack(LoadingCallback::class.java, ErrorRetryTransport())
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * The toast is shown only when the host is a CommonActivity; otherwise the message is dropped.
     */
    override fun showToast(message: String?) {
        (context as? CommonActivity)?.showToast(message)
    }
}
