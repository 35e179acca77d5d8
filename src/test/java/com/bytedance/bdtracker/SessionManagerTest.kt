/*
 * Checks session handling and event filtering on an engine for app id 20001. handle() feeds one
 * event to the engine's session manager and returns what it emits. page() builds a page record
 * that starts when duration is -1 and ends otherwise. The first test walks a timeline of page
 * starts and ends; the second runs EventFilter over events owned by the engine.
 */
package com.bytedance.bdtracker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val engine = AppConfig3(RuntimeEnvironment.getApplication(), com.bytedance.applog.AppConfig("20001", ""))

    private fun page(name: String, at: Long, duration: Long = -1) = AppConfig().apply {
        pageName = name
        timestamp = at
        this.duration = duration
    }

    private fun handle(event: Event) = ArrayList<Event>().also { engine.sessions.handleEvent(engine, event, it) }

    @Test
    fun pagesWithinTheIntervalShareASessionAndALongBreakStartsTheNext() {
        val t = System.currentTimeMillis()
        val first = handle(page("Home", t))[0] as SessionStartEvent
        handle(page("Home", t, 1000))
        // Shop starts 1200 ms after Home, so it stays in Home's session and is emitted alone.
        val shop = page("Shop", t + 1200)
        assertEquals(listOf<Event>(shop), handle(shop))
        handle(page("Shop", t + 1200, 100))
        // Mine starts 31000 ms after Shop started, a gap long enough to open a new session.
        val next = handle(page("Mine", t + 32_200))[0] as SessionStartEvent

        assertEquals("Home", shop.lastPage)
        assertEquals(first.sessionId, shop.sessionId)
        assertNotEquals(first.sessionId, next.sessionId)
        // isFirstTime is 1 only for the first session, and only the new session is launch-pending.
        assertEquals(1, first.isFirstTime)
        assertEquals(0, next.isFirstTime)
        assertFalse(first.isLaunchPending)
        assertTrue(next.isLaunchPending)
        // Two sessions were started, with the count stored in a preference file named after the
        // app id.
        assertEquals(2, PrefsCache.openPreferences(RuntimeEnvironment.getApplication(), "applog_session_20001", 0)
            .getInt("session_order", 0))
    }

    @Test
    fun filterDropsInvalidBlockedAndDisabledOwnersEvents() {
        // The host config turns owner checks on and blocks level_up.
        val host = AppConfig().apply { ownerCheckEnabled = true; blockList.add("level_up") }
        val filter = EventFilter(host)
        fun event(name: String, appId: String? = "20001") = CrashEvent(appId, name, false, null, 0).apply { owner = engine }

        assertTrue(filter.accept(event("coin_gain")))
        assertFalse(filter.accept(event("level_up")))
        // An event with a null app id is rejected.
        assertFalse(filter.accept(event("coin_gain", null)))
        // Disabling the engine rejects even an event that passed before, so this step comes last.
        engine.config.setEnabled(false)
        assertFalse(filter.accept(event("coin_gain")))
    }
}
