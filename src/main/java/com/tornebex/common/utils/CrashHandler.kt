/*
 * Wraps whatever default uncaught-exception handler exists when installHandler runs and forwards
 * every uncaught throwable to it, except a TimeoutException on the thread named
 * FinalizerWatchdogDaemon.
 */
package com.tornebex.common.utils

import java.util.concurrent.TimeoutException

object CrashHandler {

    fun installHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaughtException(defaultHandler, t, e)
        }
    }

    private fun handleUncaughtException(
        defaultHandler: Thread.UncaughtExceptionHandler?,
        t: Thread,
        e: Throwable
    ) {
        // 忽略 FinalizerWatchdogDaemon 的超时异常，其余交给原有的处理器
        if (t.name != "FinalizerWatchdogDaemon" || e !is TimeoutException) {
            // If no handler was set before installHandler, nothing is called and the exception is
            // dropped.
            defaultHandler?.uncaughtException(t, e)
        }
    }
}
