/*
 * Both delegates cache a binding after the first read and release it through clear, which hands it
 * to onViewDestroyed once. The activity delegate binds with a given function and, with autoClear,
 * clears on the activity's onDestroy. The fragment delegate binds the existing fragment view with
 * DataBindingUtil and clears after the view lifecycle's onDestroy.
 */
package com.welsalix.databinding.delegate

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that binds a page's view once and hands the binding out until the view is
 * destroyed.
 */
interface ViewBindingDelegate<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {
    /**
     * Drops the cached binding, so the next read binds again.
     */
    fun clear()
}

/**
 * Binds an activity's content view on first use; with autoClear the binding is dropped (and
 * onViewDestroyed told) when the activity is destroyed.
 */
class ActivityViewBindingDelegate<A : ComponentActivity, T : ViewBinding>(
    private val onViewDestroyed: (T) -> Unit,
    private val autoClear: Boolean,
    private val viewBinder: (A) -> T,
) : ViewBindingDelegate<A, T> {
    /**
     * Null before the first read and after clear.
     */
    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T {
        // Returns the cached binding when there is one, so the binder and the observer are set up
        // only once for each new binding.
        binding?.let { return it }
        val bound = viewBinder(thisRef)
        binding = bound
        if (autoClear) {
            thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    clear()
                }
            })
        }
        return bound
    }

    override fun clear() {
        // clear on an empty delegate does nothing, so onViewDestroyed runs at most once per
        // binding.
        val bound = binding ?: return
        binding = null
        onViewDestroyed(bound)
    }
}

/**
 * Binds a fragment's view on first use and drops the binding when the view is destroyed.
 */
class FragmentViewBindingDelegate<F : Fragment, T : ViewBinding>(
    private val onViewDestroyed: (T) -> Unit,
) : ViewBindingDelegate<F, T> {
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws when the fragment has no view. A binding that is not a T becomes null
        // through as? and ends in error().
        @Suppress("UNCHECKED_CAST")
        val bound = DataBindingUtil.bind<ViewDataBinding>(thisRef.requireView()) as? T
            ?: error("dataBinding must no be null")
        binding = bound
        // Observes the view lifecycle rather than the fragment's, since the view can be destroyed
        // and made again while the fragment lives on.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Posting defers clear to a later main-loop turn, so teardown code in onDestroyView
            // can still read the binding.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // The view's onDestroy comes before the fragment's onDestroyView returns.
                Handler(Looper.getMainLooper()).post { clear() }
            }
        })
        return bound
    }

    override fun clear() {
        val bound = binding ?: return
        binding = null
        onViewDestroyed(bound)
    }
}

/**
 * The binding of the data-binding layout this activity set as its content.
 */
@Suppress("UnusedReceiverParameter")
fun <T : ViewBinding> ComponentActivity.viewBinding(
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingDelegate<ComponentActivity, T> = lazyDataBinding(onViewDestroyed)

/**
 * The binding of the data-binding layout this fragment created as its view.
 */
@Suppress("UnusedReceiverParameter")
fun <T : ViewBinding> Fragment.viewBinding(
    onViewDestroyed: (T) -> Unit = {},
): ViewBindingDelegate<Fragment, T> = FragmentViewBindingDelegate(onViewDestroyed)
