package com.example.gemdungeon.ui.view

import android.app.Activity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.EditText
import com.example.gemdungeon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyEditTextTest {

    @Test
    fun typedDigitsMoveOnAndJoinDeleteGoesBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val code = VerifyEditText(activity)
        activity.setContentView(code)
        ((code.getChildAt(0) as ViewGroup).getChildAt(0) as EditText).requestFocus()
        val focused = { code.findFocus() as EditText }

        "1234".forEach { focused().setText(it.toString()) }
        assertEquals("1234", code.getContent())

        focused().setText("")
        repeat(2) { focused().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        assertEquals("1", code.getContent())
        focused().setText("7")
        assertEquals("17", code.getContent())
    }

    @Test
    fun inputCountSetInTheLayoutMakesTheBoxes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputCount, "6").build()
        assertEquals(6, VerifyEditText(activity, attrs).childCount)
    }
}
