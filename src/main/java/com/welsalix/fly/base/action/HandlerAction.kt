/*
 * Lets any implementer post runnables to the main thread after a delay and withdraw them, all
 * through one shared main-looper Handler.
 */
package com.welsalix.fly.base.action

import android.os.Handler
import android.os.Looper

/**
 * Handler actions: posts tasks to the main thread after a delay and takes them back.
 */
interface HandlerAction {
    /** Runs [runnable] on the main thread after [delayMillis]; false when nothing was posted. */
    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean =
        runnable != null && HANDLER.postDelayed(runnable, delayMillis)

    /** Drops [runnable] if it is still waiting. */
    fun removeCallbacks(runnable: Runnable?) {
        // A null runnable is ignored; removing one that already ran or was never posted does
        // nothing.
        runnable?.let { HANDLER.removeCallbacks(it) }
    }

    companion object {
        /**
         * Shared by every implementer, so any implementer can remove a runnable that another one
         * posted.
         */
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
