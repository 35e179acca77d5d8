/*
 * Inflates and binds the page's data-binding layout from its DataBindingConfig, with the view's
 * lifecycle as the binding's owner. Once the view exists it runs the page hooks in a fixed order:
 * initView, initObserver, initListener, then initData. It then reports visibility through
 * onVisible once per created view. A non-lazy page gets onVisible right after its hooks; a lazy
 * page gets it on its first resume, and a visibleOnce flag reset in onViewCreated keeps later
 * calls out.
 */
package com.welsalix.fly.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalix.databinding.page.DataBindingConfig

/**
 * The framework's fragment: inflates and binds the page's data-binding layout, calls the page
 * hooks once the view exists, and tells the page when it becomes visible (onVisible), at once or,
 * with isLazyLoad, on its first resume.
 */
abstract class BaseFlyFragment : Fragment() {
    /**
     * Makes onVisible fire at most once per view; it is cleared in onViewCreated, so a recreated
     * view reports visibility again.
     */
    private var visibleOnce = false

    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun initView(rootView: View?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun initObserver() {}

    /** The page became visible for the first time since its view was created. */
    open fun onVisible() {}

    open fun isLazyLoad(): Boolean = false

    /**
     * True only while resumed, not hidden and with the user-visible hint set; notifyVisible does
     * not consult it.
     */
    fun isFragmentVisible(): Boolean = isResumed && !isHidden && userVisibleHint

    open fun providePageName(): String = javaClass.simpleName

    /**
     * Narrows the context to the host activity; null while the fragment is not attached.
     */
    override fun getContext(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getDataBindingConfig().layoutId, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle, so they stop when the view
        // is destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before the hooks so a view rebuilt from the back stack gets a fresh onVisible.
        visibleOnce = false
        // Views first, then observers and listeners, and data last, so results that initData
        // produces meet observers that are already registered.
        initView(view)
        initObserver()
        initListener()
        initData(savedInstanceState)
        // Lazy pages skip this; onResume notifies them instead.
        if (!isLazyLoad()) notifyVisible()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but notifyVisible's flag lets only the first resume after view
        // creation through.
        if (isLazyLoad()) notifyVisible()
    }

    private fun notifyVisible() {
        if (visibleOnce) return
        visibleOnce = true
        onVisible()
    }
}
