package com.welsalix.fly.base.action

import android.os.Handler
import android.os.Looper

/**
 * Handler actions: posts tasks to the main thread after a delay and takes them back.
 */
interface OooO0o {
    /** Runs [runnable] on the main thread after [delayMillis]; false when nothing was posted. */
    fun Oooo0oo(runnable: Runnable?, delayMillis: Long): Boolean =
        runnable != null && HANDLER.postDelayed(runnable, delayMillis)

    /** Drops [runnable] if it is still waiting. */
    fun OooO0OO(runnable: Runnable?) {
        runnable?.let { HANDLER.removeCallbacks(it) }
    }

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
