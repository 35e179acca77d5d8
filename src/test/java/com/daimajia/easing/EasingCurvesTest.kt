/*
 * Checks the quint and sine easing curves in two ways: as the evaluator of a ValueAnimator, and
 * through calculate(t, begin, change, duration) directly. Both are compared with worked values at
 * the start, the middle and the end.
 */
package com.daimajia.easing

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.daimajia.easing.quint.QuintEaseIn
import com.daimajia.easing.quint.QuintEaseInOut
import com.daimajia.easing.quint.QuintEaseOut
import com.daimajia.easing.sine.SineEaseIn
import com.daimajia.easing.sine.SineEaseInOut
import com.daimajia.easing.sine.SineEaseOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EasingCurvesTest {

    @Test
    fun animatorDrivenByACurveFollowsIt() {
        // Under a linear interpolator, 500 of 1000 ms gives a fraction of 0.5. QuintEaseIn maps
        // that to 0.5^5 = 1/32 of the 0..100 range, which is 3.125.
        val animator = ValueAnimator.ofObject(QuintEaseIn(1000f), 0f, 100f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.currentPlayTime = 500
        assertEquals(100f / 32, animator.animatedValue as Float, 1e-4f)
    }

    @Test
    fun eachCurveAtItsEndsAndMiddle() {
        // from 10 by 20 over 2: value at 0, 1 and 2
        val expected = mapOf(
            QuintEaseIn(2f) to floatArrayOf(10f, 10.625f, 30f),
            QuintEaseOut(2f) to floatArrayOf(10f, 29.375f, 30f),
            QuintEaseInOut(2f) to floatArrayOf(10f, 20f, 30f),
            SineEaseIn(2f) to floatArrayOf(10f, 30f - 20f * Math.sqrt(0.5).toFloat(), 30f),
            SineEaseOut(2f) to floatArrayOf(10f, 10f + 20f * Math.sqrt(0.5).toFloat(), 30f),
            SineEaseInOut(2f) to floatArrayOf(10f, 20f, 30f),
        )
        // Worked middles at t=1 of 2, from 10 by 20: quint in gives 10 + 20·0.5^5 = 10.625, and
        // quint out mirrors it as 30 − 0.625 = 29.375. Sine in gives 10 + 20 − 20·cos(π/4), and
        // both in-out curves pass through 20.
        for ((curve, values) in expected) {
            for ((i, t) in listOf(0f, 1f, 2f).withIndex()) {
                assertEquals("${curve.javaClass.simpleName} at $t", values[i], curve.calculate(t, 10f, 20f, 2f), 1e-4f)
            }
        }
    }
}
