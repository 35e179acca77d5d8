/*
 * Supplies property delegates that give an Activity its binding object. activityViewBinding builds
 * an ActivityViewBindingDelegate from a binder function. lazyDataBinding binds the activity's root
 * view through DataBindingUtil and passes that binder through lazyDataBindingWith, which forwards
 * to activityViewBinding.
 */
package com.welsalix.databinding.delegate

import androidx.activity.ComponentActivity
import androidx.annotation.RestrictTo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.welsalix.databinding.internal.findRootView

/**
 * 基于 Activity 的自定义 ViewBinding 属性代理
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun <A : ComponentActivity, T : ViewBinding> activityViewBinding(
    viewBinder: (A) -> T,
    onViewDestroyed: (T) -> Unit = {},
    autoClear: Boolean = true,
): ViewBindingDelegate<A, T> {
    return ActivityViewBindingDelegate(
        onViewDestroyed = onViewDestroyed,
        autoClear = autoClear,
        viewBinder = viewBinder
    )
}

/**
 * 基于 Activity 的 DataBinding 属性代理
 */
fun <A : ComponentActivity, T : ViewBinding> lazyDataBinding(
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingDelegate<A, T> {
    // If bind returns null or the binding is not a T, error throws IllegalStateException.
    return lazyDataBindingWith<A, T>({ activity ->
        (DataBindingUtil.bind<ViewDataBinding>(activity.findRootView()) as? T)
            ?: error("dataBinding must no be null")
    }, onViewDestroyed)
}

/**
 * 基于 Activity 的 DataBinding 属性代理
 */
fun <A : ComponentActivity, T : ViewBinding> lazyDataBindingWith(
    viewBinder: (A) -> T,
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingDelegate<A, T> {
    // autoClear is left at its default of true.
    return activityViewBinding(viewBinder, onViewDestroyed)
}
