/*
 * Extension helpers that navigate from a CommonFragment or CommonActivity using a fixed set of
 * slide animations. Each public jumpFragment either defers its arguments through launchWhenResumed
 * or passes them straight to one of two private navigateNow overloads. When resId is -1,
 * navigateNow only pops the back stack; otherwise it builds NavOptions and hands them to
 * navigateDebounced. -1 marks resId and popUpToId as unset, and the caller's builder block runs
 * after the defaults.
 */
package com.tornebex.common.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.tornebex.common.R
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.welsalix.navigation.ext.navigateDebounced
import com.welsalix.navigation.ext.popBackStackTo

/**
 * Runs block only once the activity's lifecycle is at least RESUMED, suspending until then.
 */
fun CommonActivity.jumpActivity(block: () -> Unit) {
    lifecycleScope.launchWhenResumed { block() }
}

/**
 * interval is only forwarded to navigateDebounced; with resId -1 and popUpToId -1 nothing happens
 * at all.
 */
fun CommonFragment.jumpFragment(
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: NavOptions.Builder.() -> Unit = {}
) {
    // When the fragment's state is already saved, navigating now can throw, so the call is
    // deferred on the fragment's lifecycle until it resumes again.
    when (isStateSaved) {
        true -> lifecycleScope.launchWhenResumed {
            // this@jumpFragment is needed because inside the coroutine lambda `this` is the
            // CoroutineScope, not the fragment.
            navigateNow(
                resId,
                popUpToId,
                this@jumpFragment,
                popUpToInclusive,
                singleTop, block, args, navigatorExtras, interval
            )
        }

        else -> navigateNow(
            resId,
            popUpToId,
            this,
            popUpToInclusive,
            singleTop, block, args, navigatorExtras, interval
        )
    }
}

/**
 * Unlike the fragment overload, this one always goes through launchWhenResumed, even when the
 * activity is already resumed.
 */
fun CommonActivity.jumpFragment(
    @IdRes viewId: Int,
    @IdRes resId: Int = -1,
    @IdRes popUpToId: Int = -1,
    popUpToInclusive: Boolean = false,
    singleTop: Boolean = false,
    navigatorExtras: Navigator.Extras? = null,
    interval: Long = 500L,
    args: Bundle? = null,
    block: NavOptions.Builder.() -> Unit = {}
) {
    lifecycleScope.launchWhenResumed {
        // viewId is passed as the first argument to both popBackStackTo and navigateDebounced.
        navigateNow(
            resId,
            popUpToId,
            this@jumpFragment,
            viewId,
            popUpToInclusive,
            singleTop, block, args, navigatorExtras, interval
        )
    }
}

private fun navigateNow(
    resId: Int,
    popUpToId: Int,
    host: CommonFragment,
    popUpToInclusive: Boolean,
    singleTop: Boolean,
    block: NavOptions.Builder.() -> Unit,
    args: Bundle?,
    navigatorExtras: Navigator.Extras?,
    interval: Long
) {
    // Without a destination only the back stack is popped
    if (resId == -1) {
        if (popUpToId != -1) {
            host.popBackStackTo(popUpToId, popUpToInclusive)
        }
        return
    }
    val navBuilder = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

    // With popUpToInclusive true, the popUpToId destination itself is also removed, not just the
    // ones above it.
    if (popUpToId != -1) {
        navBuilder.setPopUpTo(popUpToId, popUpToInclusive)
    }
    navBuilder.setLaunchSingleTop(singleTop)
    // Runs last, so anything it sets overrides the defaults above; for example, setEnterAnim(0)
    // replaces slide_in_right.
    navBuilder.block()

    host.navigateDebounced(
        resId,
        args,
        navBuilder.build(),
        navigatorExtras,
        interval = interval
    )
}

/**
 * Same steps as the fragment overload, with viewId added as the first argument to the host calls.
 */
private fun navigateNow(
    resId: Int,
    popUpToId: Int,
    host: CommonActivity,
    viewId: Int,
    popUpToInclusive: Boolean,
    singleTop: Boolean,
    block: NavOptions.Builder.() -> Unit,
    args: Bundle?,
    navigatorExtras: Navigator.Extras?,
    interval: Long
) {
    // Without a destination only the back stack is popped
    if (resId == -1) {
        if (popUpToId != -1) {
            host.popBackStackTo(viewId, popUpToId, popUpToInclusive)
        }
        return
    }
    val navBuilder = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

    if (popUpToId != -1) {
        navBuilder.setPopUpTo(popUpToId, popUpToInclusive)
    }
    navBuilder.setLaunchSingleTop(singleTop)
    navBuilder.block()

    host.navigateDebounced(
        viewId,
        resId,
        args,
        navBuilder.build(),
        navigatorExtras,
        interval
    )
}
