/*
 * Builds an EasyNavigationBar with two tabs over two fragments. It checks that tapping a tab
 * changes the ViewPager page and moves resumption, selection and title colour to that tab.
 */
package com.example.gemdungeon.navigation.view

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.example.gemdungeon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EasyNavigationBarTest {

    @Test
    fun tappingATabShowsItsPageAndMarksIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bar = EasyNavigationBar(activity)
        activity.setContentView(bar)
        val pages = listOf(Fragment(), Fragment())
        // build() creates the tab views under navigation_ll and the pages in vp_layout, taking
        // titles, icons and fragments in index order.
        bar.titleItems(arrayOf("首页", "我的"))
            .normalIconItems(intArrayOf(android.R.drawable.star_off, android.R.drawable.star_off))
            .selectIconItems(intArrayOf(android.R.drawable.star_on, android.R.drawable.star_on))
            .fragmentList(pages)
            .fragmentManager(activity.supportFragmentManager)
            .navigationBackground(0xFFFFFFFF.toInt())
            .build()
        // Idling lets the pager attach and resume the first page.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pages[0].isResumed)

        val tabs = bar.findViewById<LinearLayout>(R.id.navigation_ll)
        // Taps the second tab.
        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, bar.findViewById<ViewPager>(R.id.vp_layout).currentItem)
        assertTrue(pages[1].isResumed)
        // Only the current page is resumed; the page left behind is not.
        assertFalse(pages[0].isResumed)
        assertTrue(tabs.getChildAt(1).isSelected)
        assertFalse(tabs.getChildAt(0).isSelected)
        val title = { i: Int -> tabs.getChildAt(i).findViewById<TextView>(R.id.tab_text_tv) }
        // No text colours were passed to the builder, so these are the bar's own colours:
        // 0xFF333333 for the selected title and 0xFF666666 for the other.
        assertEquals(0xFF333333.toInt(), title(1).currentTextColor)
        assertEquals(0xFF666666.toInt(), title(0).currentTextColor)
    }
}
