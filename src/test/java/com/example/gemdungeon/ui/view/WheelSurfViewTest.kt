package com.example.gemdungeon.ui.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WheelSurfViewTest {

    @Test
    fun stopsWithTheAskedSlotUnderThePointerThenCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wheel = WheelSurfView(activity)
        activity.setContentView(wheel)
        var ends = 0
        wheel.onRotateEnd = { ends++ }

        wheel.stopAt(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertEquals(1, ends)
        val rotation = wheel.getChildAt(0).rotation
        // Eight slots of 45 degrees: slot 3's middle (157.5) turned to the top, after 3 whole turns.
        assertTrue(rotation >= 3 * 360)
        assertEquals(360 - 157.5f, rotation % 360, 0.01f)
    }
}
