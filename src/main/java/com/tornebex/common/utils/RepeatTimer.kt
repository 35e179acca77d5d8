/*
 * Runs a callback repeatedly on the main thread. A single-thread scheduled executor fires a
 * TimerTask at a fixed rate, and the task only sends MSG_TICK to a main-looper Handler whose
 * callback calls the runnable. start is ignored while isRunning is true. stop cancels the task,
 * shuts down the executor, removes queued ticks and nulls all three, so the next start builds
 * fresh ones around its new runnable.
 */
package com.tornebex.common.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RepeatTimer {

    var isRunning: Boolean = false
    private var timerTask: TimerTask? = null
    private var executor: ScheduledExecutorService? = null
    private var handler: Handler? = null

    fun start(runnable: () -> Unit, delay: Long = 0L, period: Long = 1000L, unit: TimeUnit = TimeUnit.MILLISECONDS) {
        if (isRunning) return
        isRunning = true

        if (handler == null) {
            handler = Handler(Looper.getMainLooper()) { msg: Message ->
                runnable()
                true
            }
        }

        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    handler?.sendEmptyMessage(MSG_TICK)
                }
            }
        }

        if (executor == null) {
            executor = ScheduledThreadPoolExecutor(1) { r ->
                Thread(r)
            }
        }

        // With the default arguments, the first tick is sent at once and the next ones follow
        // every 1000 ms.
        timerTask?.let { task ->
            executor?.scheduleAtFixedRate(task, delay, period, unit)
        }
    }

    fun stop() {
        isRunning = false
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        executor?.let {
            it.shutdownNow()
            executor = null
        }
        handler?.let {
            // Removing queued MSG_TICK messages keeps ticks that are already queued from calling
            // the runnable after stop.
            it.removeMessages(MSG_TICK)
            handler = null
        }
    }

    companion object {
        const val MSG_TICK = 1
    }
}
