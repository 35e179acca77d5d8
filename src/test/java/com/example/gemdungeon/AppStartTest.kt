/*
 * Checks the application's start-up effects. Robolectric builds GemApplication, MMKV storage
 * exists under the framework's storage folder, and CrashHandler's default handler forwards every
 * uncaught exception except the watchdog timeout.
 */
package com.example.gemdungeon

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import com.tornebex.common.utils.CrashHandler
import com.welsalix.fly.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theAppProcessStartsThroughItsApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GemApplication)

        // initAll opened MMKV under the framework's storage folder.
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null).encode("started", true)
        // The encode above makes sure MMKV has written at least one file under the "mmkv" folder
        // of StorageUtils' storage directory.
        val mmkvRoot = File(StorageUtils.getInstance().getStorageDir(), "mmkv")
        assertTrue(mmkvRoot.listFiles().orEmpty().isNotEmpty())
    }

    @Test
    fun crashHandlerPassesOnAllButTheWatchdogTimeout() {
        val passedOn = mutableListOf<Throwable>()
        // The recording handler is installed first, so it is the default handler CrashHandler
        // finds when installHandler runs.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn += e }
        CrashHandler.installHandler()
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!

        // Only the combination of a thread named FinalizerWatchdogDaemon and a TimeoutException is
        // swallowed. The same thread name with another exception, as below, is still passed on.
        handler.uncaughtException(Thread(null, {}, "FinalizerWatchdogDaemon"), TimeoutException())
        val crash = IllegalStateException()
        handler.uncaughtException(Thread(null, {}, "main"), crash)
        handler.uncaughtException(Thread(null, {}, "FinalizerWatchdogDaemon"), crash)

        // Both uses of crash reach the previous handler, and the timeout does not.
        assertEquals(listOf<Throwable>(crash, crash), passedOn)
    }
}
