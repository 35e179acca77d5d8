/*
 * Tests CountDownTimerImpl. Its timer thread posts tick, cancel and finish callbacks to the main
 * looper, and the listener records ticks and events in call order. The first test lets the thread
 * run out before any post is run, so every tick reads the time left at the moment it runs. The
 * second test stops the timer partway through.
 */
package com.example.gemdungeon.countdown

import android.os.Looper
import com.example.gemdungeon.countdown.interfaces.CountDownListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountDownTimerImplTest {

    private val events = mutableListOf<String>()
    private val ticks = mutableListOf<Long>()

    private val listener = object : CountDownListener {
        override fun onTick(millisUntilFinished: Long) {
            ticks += millisUntilFinished
        }

        override fun onCancel() {
            events += "cancel"
        }

        override fun onFinish() {
            events += "finish"
        }
    }

    /** Runs the main looper until [done] holds, for at most two seconds of real time. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 2000
        // Unlike the shared runUntil, this one does not fail on timeout. The final idle runs any
        // posts still queued when done turned true.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachTickReadsTheTimeLeftWhenItRunsSoTheLastOneReadsTheReset() {
        // A 300 ms total with a 100 ms interval.
        val timer = CountDownTimerImpl(300, 100)
        timer.setOnCountDownTimerListener(listener)
        timer.start()
        assertTrue(timer.isStarted)
        // The timer thread runs out before the main looper runs any of its posts
        val end = System.currentTimeMillis() + 2000
        // isFinished is polled on the real clock without idling the looper, so all posts pile up
        // until the idle below.
        while (!timer.isFinished && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()

        // One tick at the start and one at each of 100, 200 and 300 ms, all read after the finish
        assertEquals(listOf(300L, 300L, 300L, 300L), ticks)
        assertEquals(listOf("finish"), events)
        // After the finish, remainingTime reads the full 300, which is the value every queued tick
        // reported.
        assertEquals(300L, timer.remainingTime)
    }

    @Test
    fun stopEndsEarlyWithCancel() {
        val timer = CountDownTimerImpl(5000, 50)
        timer.setOnCountDownTimerListener(listener)
        timer.start()
        // Waits for two ticks, so the stop lands while the timer is running.
        runUntil { ticks.size >= 2 }

        timer.stop()
        runUntil { events.isNotEmpty() }

        assertEquals(listOf("cancel"), events)
        // The last tick before the stop still showed time left.
        assertTrue(ticks.last() > 0)
        // After a stop, the state is FINISH and remainingTime is back to the full 5000.
        assertEquals(TimerState.FINISH, timer.state)
        assertEquals(5000L, timer.remainingTime)
    }
}
