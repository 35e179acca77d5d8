/*
 * Lets a lifecycle owner observe LiveData with a lambda.
 */
package com.welsalix.fly.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Calls [block] with each value [liveData] takes while this owner is active.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    // The owner itself is the lifecycle, so a fragment observing this way follows the fragment's
    // lifecycle rather than its view's.
    liveData.observe(this) { block(it) }
}
