/*
 * Subclasses supply getDataBindingConfig and override the empty hooks. onCreate runs the hooks
 * once, after the binding is set as content with this activity as its lifecycle owner. One
 * main-thread handler serves postDelayed, and cleanUp empties it.
 */
package com.welsalix.fly.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welsalix.databinding.page.DataBindingConfig

/**
 * The framework's page: inflates and binds the page's data-binding layout, then calls the page
 * hooks in order (parameters, view, observers, listeners, data, binding of the data).
 */
abstract class BaseFlyActivity : AppCompatActivity() {

    abstract fun getDataBindingConfig(): DataBindingConfig

    /** False stops the page from being set up (a restored or duplicate launch). */
    open fun checkLaunchState(savedInstanceState: Bundle?): Boolean = true

    open fun initParameters(bundle: Bundle?) {}

    open fun initView(view: View?) {}

    open fun initObserver() {}

    open fun initListeners() {}

    open fun initData() {}

    open fun bindData() {}

    /** The page's main-thread handler; [cleanUp] drops what is still queued on it. */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed(action, delayMillis)
    }

    fun cleanUp() {
        // A null token removes every pending callback and message on this handler, including any
        // posted by other code.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false skips setContentView and every hook, so the page gets no content view.
        if (!checkLaunchState(savedInstanceState)) return
        initParameters(intent?.extras)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getDataBindingConfig().layoutId)
        // With an owner set, LiveData used in the layout updates the views only while the activity
        // is started.
        binding.lifecycleOwner = this
        initView(binding.root)
        initObserver()
        initListeners()
        initData()
        bindData()
    }
}
