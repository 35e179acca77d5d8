/*
 * Checks the logging path. Records from DefaultLogger reach listeners added to LogRegistry, named
 * listeners hear only loggers bound to their app id, and NativeLogger writes to android.util.Log,
 * read back through ShadowLog. LogRegistry's lists are shared, so they are emptied after each
 * test.
 */
package com.bytedance.applog.log

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    private val records = mutableListOf<LogRecord>()
    /**
     * Collects every record it is given, in arrival order.
     */
    private val listener = LogListener { records += it }

    @After
    fun clear() {
        LogRegistry.listeners.clear()
        LogRegistry.namedListeners.clear()
    }

    @Test
    fun listenerGetsEachRecordWithTheTypeItsMethodNames() {
        LogRegistry.addListener(listener)
        val logger = DefaultLogger.getInstance()

        logger.verboseMessage("v {}", 1)
        logger.debugMessage("d {}", 2)
        logger.infoAtLevel(7, "i {}", 3)
        logger.warnMessage("w")
        logger.errorMessage("e")
        logger.fatalWithThrowable("f", IllegalStateException())

        // Types run from 0 to 5, verbose to fatal. Each {} is replaced by the next argument, and
        // infoAtLevel keeps its level 7 on the record.
        assertEquals(listOf(0, 1, 2, 3, 4, 5), records.map { it.type })
        assertEquals(listOf("v 1", "d 2", "i 3", "w", "e", "f"), records.map { it.message })
        assertEquals(7, records[2].level)
    }

    @Test
    fun appLoggerReachesOnlyTheListenerNamedForItsAppId() {
        val other = mutableListOf<LogRecord>()
        LogRegistry.registerNamed("app-1", listener)
        LogRegistry.registerNamed("app-2") { other += it }
        val logger = DefaultLogger()
        logger.setAppId("app-1")

        logger.infoMessage("started {}", "app-1")

        // setAppId itself emits a binding record before the logged one, so two records arrive; the
        // second carries the app id as its tag.
        assertEquals(listOf("Current logger bind to appId app-1", "started app-1"), records.map { it.message })
        assertEquals("app-1", records[1].tag)
        assertTrue(other.isEmpty())
    }

    @Test
    fun nativeLoggerWritesAtThePriorityOfTheRecordType() {
        val logger = NativeLogger("AppLogTest")

        logger.verboseMessage("v")
        logger.debugMessage("d")
        logger.infoAtLevel(4, "i")
        logger.warnMessage("w")
        logger.fatalWithThrowable("f", null)

        // Fatal is written at ERROR, after VERBOSE, DEBUG, INFO and WARN from the other calls.
        assertEquals(
            listOf(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR),
            ShadowLog.getLogsForTag("AppLogTest").map { it.type }
        )
    }
}
