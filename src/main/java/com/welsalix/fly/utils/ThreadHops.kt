/*
 * Moves work between threads in three ways: to a worker pool, to the main thread at once or
 * posted, and to the main thread once it is idle. mainHandler and background are created on first
 * use of this file and shared by every caller.
 */
package com.welsalix.fly.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val mainHandler = Handler(Looper.getMainLooper())
/**
 * A cached pool: threads are made as needed and idle ones are reused, with no upper bound.
 */
private val background: ExecutorService = Executors.newCachedThreadPool()

/** Runs [block] on a worker thread. */
fun runOnBackground(block: () -> Unit) {
    background.execute(block)
}

/** Runs [block] on the main thread: at once when already there, else posted. */
fun runOnUi(block: () -> Unit) {
    // Running inline on the main thread keeps order with the caller; from any other thread, the
    // block waits in the main queue.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs [block] on the main thread once its queue is idle. */
fun doOnMainThreadIdle(block: () -> Unit) {
    // Posting first puts the registration on the main thread, because Looper.myQueue returns the
    // queue of the calling thread.
    mainHandler.post {
        Looper.myQueue().addIdleHandler {
            block()
            // Returning false removes the idle handler, so block runs only once.
            false
        }
    }
}
