/*
 * Shares ViewModels across the whole app and guards navigation against double taps.
 * AppViewModelStore is one process-wide store; appViewModel and both lazyAppViewModel delegates
 * resolve ViewModels from it, so a type is created once and reused by every caller. isDebounced
 * keeps the time of the last accepted click in a view tag. The navigateDebounced overloads check
 * it on the fragment's root view or on the nav host view before navigating.
 */
package com.welsalix.navigation.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/** The ViewModels that live as long as the app, shared by every page. */
object AppViewModelStore : ViewModelStoreOwner {
    /**
     * Held by an object, so it lives as long as the process unless a caller clears it through
     * getViewModelStore.
     */
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}

/**
 * An app-scoped ViewModel: every page that asks for [VM] gets the same instance.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyAppViewModel(): Lazy<VM> = lazy {
    // Resolved on first access, not when the delegate is made, so the application is read at that
    // point.
    appViewModel(application, VM::class.java)
}

/** The same app-scoped ViewModel, for a fragment. */
inline fun <reified VM : ViewModel> Fragment.lazyAppViewModel(): Lazy<VM> = lazy {
    // requireActivity throws if the fragment is not attached when the value is first read.
    appViewModel(requireActivity().application, VM::class.java)
}

/**
 * AndroidViewModelFactory creates through a no-argument constructor, or through one taking
 * Application for AndroidViewModel subclasses. A ViewModel needing other constructor parameters
 * cannot be made here.
 */
fun <VM : ViewModel> appViewModel(application: Application, modelClass: Class<VM>): VM =
    ViewModelProvider(AppViewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
        .get(modelClass)

/**
 * The key of the view tag that holds the last accepted click time.
 */
private const val LAST_CLICK_TAG = 0x7e010002

/**
 * True when a click on this view is let through: it comes [interval] ms or more after the last one
 * let through (AdapterExt runs the action on true).
 */
fun View.isDebounced(interval: Long): Boolean {
    val now = System.currentTimeMillis()
    // With no tag yet, the last time reads as 0, so the first click passes for any interval
    // shorter than the current time.
    val last = getTag(LAST_CLICK_TAG) as? Long ?: 0L
    if (now - last < interval) return false
    // Only accepted clicks move the stamp. With interval 500, clicks at 1000, 1300 and 1600 give
    // true, false and true, since 1600-1000 is 600.
    setTag(LAST_CLICK_TAG, now)
    return true
}

/**
 * Navigates this fragment's NavController to [resId], unless the last navigation from this
 * fragment came within [interval] ms.
 */
fun Fragment.navigateDebounced(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null,
    interval: Long = 500L,
) {
    // The stamp sits on the fragment's root view, so it is shared with any other isDebounced call
    // on that view. requireView throws before the view exists or after it is destroyed.
    if (!requireView().isDebounced(interval)) return
    NavHostFragment.findNavController(this).navigate(resId, args, navOptions, extras)
}

/** Pops this fragment's back stack to [destId]. */
fun Fragment.popBackStackTo(destId: Int, inclusive: Boolean) {
    NavHostFragment.findNavController(this).popBackStack(destId, inclusive)
}

/**
 * Navigates the NavController of the host view [viewId] to [resId], unless the last navigation
 * through it came within [interval] ms.
 */
fun Activity.navigateDebounced(
    viewId: Int,
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null,
    interval: Long = 500L,
) {
    // Here the stamp sits on the nav host view itself.
    if (!findViewById<View>(viewId).isDebounced(interval)) return
    Navigation.findNavController(this, viewId).navigate(resId, args, navOptions, extras)
}

/** Pops the back stack of the host view [viewId] to [destId]. */
fun Activity.popBackStackTo(viewId: Int, destId: Int, inclusive: Boolean) {
    Navigation.findNavController(this, viewId).popBackStack(destId, inclusive)
}
