/*
 * Checks that dragging FastScrollRecyclerView's scrollbar thumb scrolls the list and names the
 * section under the thumb. Rows supplies 100 rows of 50 px each, with section names "S" plus the
 * position, so the popup text shows the position reached.
 */
package com.example.gemdungeon.fastscroll.views

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FastScrollRecyclerViewTest {

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        FastScrollRecyclerView.SectionedAdapter {
        override fun getItemCount() = 100
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // A fixed 50 px height for every row keeps the scroll position proportional to the
                // item index.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getSectionName(position: Int) = "S$position"
    }

    @Test
    fun draggingTheThumbHalfwayScrollsToTheMiddleItemAndNamesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FastScrollRecyclerView(activity)
        val layoutManager = LinearLayoutManager(activity)
        list.layoutManager = layoutManager
        list.adapter = Rows()
        activity.setContentView(list)
        // Idling lets layout run, so the list's width and availableScrollBarHeight are known
        // before the drag.
        shadowOf(Looper.getMainLooper()).idle()

        // Two pixels inside the right edge lands on the scrollbar track; the drag starts at y =
        // 10.
        val x = list.width - 2f
        // Half the track height. Moving the touch down by that amount drags the thumb to the
        // middle: 0.5 × 100 items gives position 50.
        val half = list.availableScrollBarHeight / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 10f + half, 0))
        // The popup updates during the move, before the finger is lifted.
        assertEquals("S50", list.mScrollbar.mPopup.mText)
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10f + half, 0))
        shadowOf(Looper.getMainLooper()).idle()

        // Once the up event is handled and the looper has run, item 50 is the first one visible.
        assertEquals(50, layoutManager.findFirstVisibleItemPosition())
    }
}
