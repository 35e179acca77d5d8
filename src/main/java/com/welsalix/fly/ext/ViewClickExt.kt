/*
 * A click debouncer that stores the time of the last handled click in a view tag, so each view
 * keeps its own interval.
 */
package com.welsalix.fly.ext

import android.view.View

/**
 * View tag key under which the last handled click time is stored.
 */
private const val CLICK_INTERVAL_TAG = 0x7e010001

/**
 * A click listener that ignores a second click within [interval] ms of the last handled one.
 */
fun View.setOnSingleClickListener(interval: Long = 500L, callback: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With no stored time, last is 0, so the first click always passes.
        val last = getTag(CLICK_INTERVAL_TAG) as? Long ?: 0L
        // With interval 500: a click at 1000 ms is handled, one at 1300 ms is ignored and leaves
        // the stamp at 1000, and one at 1520 ms is handled.
        if (now - last >= interval) {
            setTag(CLICK_INTERVAL_TAG, now)
            callback(it)
        }
    }
}
