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
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countsDownTicksAndFinishes() {
        val timer = CountDownTimerImpl(300, 50)
        timer.setOnCountDownTimerListener(listener)
        timer.start()
        assertTrue(timer.isStarted)

        runUntil { events.isNotEmpty() }

        assertEquals(listOf("finish"), events)
        assertEquals(300L, ticks.first())
        assertTrue(ticks.zipWithNext().all { (a, b) -> b < a })
        assertTrue(ticks.last() <= 0)
        assertTrue(timer.isFinished)
        assertEquals(300L, timer.remainingTime)
    }

    @Test
    fun stopEndsEarlyWithCancel() {
        val timer = CountDownTimerImpl(5000, 50)
        timer.setOnCountDownTimerListener(listener)
        timer.start()
        runUntil { ticks.size >= 2 }

        timer.stop()
        runUntil { events.isNotEmpty() }

        assertEquals(listOf("cancel"), events)
        assertTrue(ticks.last() > 0)
        assertEquals(TimerState.FINISH, timer.state)
        assertEquals(5000L, timer.remainingTime)
    }
}
