/*
 * Exercises the common custom views under Robolectric with native graphics, so drawing into a
 * Bitmap yields real pixels. Views are built from attribute sets made by attrs and placed in a
 * resumed Activity or drawn alone. The main looper's clock is advanced with idle or idleFor to
 * drive timers, animations and posted work. Each test then reads back pixels, child positions,
 * scroll offsets or listener calls.
 */
package com.tornebex.common.ui.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.R
import com.tornebex.common.ui.views.exposure.ExposureHandler
import com.tornebex.common.ui.views.exposure.ExposureListener
import com.tornebex.common.ui.views.sticky.HeaderScrollView
import com.tornebex.common.ui.views.sticky.StickyLinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Rows of the given height, for the list views below. */
fun rows(count: Int, height: Int) = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Rows are empty FrameLayouts of a fixed height with nothing to bind, so child positions
    // depend only on height and decorations.
    override fun getItemCount() = count
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        FrameLayout(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, height) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Measuring with EXACTLY and laying out at the origin fixes the view's size without any
     * parent, so pixel coordinates can be worked out in advance.
     */
    private fun View.drawn(width: Int, height: Int): Bitmap {
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun autoScrollTextFlipsThroughItsTextsOnItsTimer() {
        val view = AutoScrollTextView(activity, attrs(R.attr.astv_duration to "500", R.attr.astv_textColor to "#ff0000"))
        activity.setContentView(view)
        val shown = mutableListOf<Int>()
        view.setTextList(listOf("first", "second"))
        view.startAutoScroll { shown += it }
        // With a 500 ms duration, 1100 ms reports index 0 at the start, 1 at 500 ms and 0 again at
        // 1000 ms, and "first" is shown in red.
        looper.idleFor(Duration.ofMillis(1100))

        assertEquals(listOf(0, 1, 0), shown)
        val text = view.currentView as TextView
        assertEquals("first", text.text)
        assertEquals(Color.RED, text.currentTextColor)
    }

    @Test
    fun progressViewsDrawTheirShareInTheirColors() {
        val ring = CircularProgressView(activity, attrs(
            R.attr.tcp_progress to "25", R.attr.tcp_backWidth to "20px", R.attr.tcp_progWidth to "20px",
            R.attr.tcp_backColor to "#00ff00", R.attr.tcp_progColor to "#0000ff"
        )).drawn(200, 200)
        // A ring of radius 90 round the middle; a quarter from the top, clockwise.
        assertEquals(Color.BLUE, ring.getPixel(164, 36))
        // (164,36) lies 64 right and 64 up from (100,100), about 90.5 away at 45 degrees clockwise
        // from the top, inside the first quarter. (10,100) sits at 270 degrees and (100,190) at
        // 180 degrees, both on the uncovered ring.
        assertEquals(Color.GREEN, ring.getPixel(10, 100))
        assertEquals(Color.GREEN, ring.getPixel(100, 190))

        val bar = CustomProgressBar(activity, attrs(
            R.attr.tpb_maxProgress to "200", R.attr.tpb_currentProgress to "50",
            R.attr.tpb_reachedBarHeight to "10px", R.attr.tpb_unreachedBarHeight to "10px",
            R.attr.tpb_reachedBarColor to "#0000ff", R.attr.tpb_unreachedBarColor to "#00ff00"
        )).drawn(400, 10)
        // 50 of 200 is a quarter, so 100 of the 400 pixels are reached: x=50 falls in the blue
        // part and x=300 in the green.
        assertEquals(Color.BLUE, bar.getPixel(50, 5))
        assertEquals(Color.GREEN, bar.getPixel(300, 5))
    }

    @Test
    fun shimmerStartsOnLayoutAndMarqueeTextKeepsFocus() {
        val root = LinearLayout(activity)
        val shimmer = LightningImageView(activity)
        val marquee = MarqueeTextView(activity)
        root.addView(shimmer, 100, 100)
        root.addView(marquee)
        activity.setContentView(root)
        // Idling runs the layout pass, which is expected to start the shimmer.
        looper.idle()

        assertTrue(shimmer.isRunning)
        shimmer.stopShimmer()
        assertFalse(shimmer.isRunning)
        assertTrue(marquee.isFocused)
    }

    @Test
    fun dividerLeavesItsWidthUnderEachRow() {
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Each 50-pixel row gets 10 pixels below it, so tops step by 60: 0, 60, 120.
            addItemDecoration(CustomDivider(10f, R.color.color_f2f2f2))
            adapter = rows(3, 50)
        }
        activity.setContentView(list)
        looper.idle()

        assertEquals(listOf(0, 60, 120), (0 until 3).map { list.getChildAt(it).top })
    }

    @Test
    fun nestedScrollReportsStatesAndBottomAndOnlyChildScrollHoldsIt() {
        val scroll = MyNestedScrollView(activity)
        scroll.addView(View(activity).apply { minimumHeight = 1500 })
        // A 1500-pixel child in a 500-pixel viewport allows scrolling up to 1000, so scrollTo(0,
        // 1000) reaches the bottom.
        activity.setContentView(scroll, ViewGroup.LayoutParams(MATCH_PARENT, 500))
        looper.idle()
        val events = mutableListOf<String>()
        scroll.setScrollListener(object : MyNestedScrollView.ScrollListenerAdapter() {
            override fun onScrollStateChanged(newState: Int) { events += "state$newState" }
            override fun onReachTop() { events += "top" }
            override fun onReachBottom() { events += "bottom" }
        })

        scroll.scrollTo(0, 1000)
        looper.idleFor(Duration.ofMillis(200))
        // Within 200 ms the listener gets state 2, then state 1, then bottom; top is not reported
        // because the listener was set while already at the top.
        assertEquals(listOf("state2", "state1", "bottom"), events)

        scroll.onlyChildScroll = true
        scroll.scrollTo(0, 0)
        // With onlyChildScroll set, the view's own scrollTo is ignored and it stays at 1000.
        assertEquals(1000, scroll.scrollY)
    }

    @Test
    fun scrollableHostKeepsTheSwipeAlongThePagerForItsChild() {
        val asked = mutableListOf<Boolean>()
        val pager = ViewPager2(activity)
        val parent = object : FrameLayout(activity) {
            // Records every disallow request the host sends up to its parent, in order.
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { asked += disallow }
        }
        val host = NestedScrollableHost(activity)
        val row = HorizontalScrollView(activity).apply { addView(View(activity).apply { minimumWidth = 1000 }) }
        host.addView(row)
        parent.addView(host)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(p: ViewGroup, type: Int) = object : RecyclerView.ViewHolder(
                parent.apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(pager, ViewGroup.LayoutParams(300, 300))
        looper.idle()
        // The row is scrolled to x=300 first, so it can move back toward its start.
        row.scrollTo(300, 0)
        fun touch(action: Int, x: Float, y: Float) =
            host.onInterceptTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

        touch(MotionEvent.ACTION_DOWN, 150f, 150f)
        touch(MotionEvent.ACTION_MOVE, 50f, 150f)
        touch(MotionEvent.ACTION_MOVE, 150f, 250f)
        // Down and a sideways drag keep the pager out; a drag across the pager lets it in.
        assertEquals(listOf(true, true, false), asked)
    }

    @Test
    fun exposureIsReportedAfterItsDelayAndWithdrawnWhenHidden() {
        val view = View(activity)
        activity.setContentView(view)
        looper.idle()
        val seen = mutableListOf<Boolean>()
        val exposure = ExposureHandler(view).apply {
            // Exposure needs half the view visible for 300 ms: nothing at 200 ms, true by 400 ms.
            exposureDelay = 300
            visibleRatio = 0.5f
            setListener(object : ExposureListener {
                override fun onExposureChanged(exposed: Boolean) { seen += exposed }
            })
        }

        exposure.attach()
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(emptyList<Boolean>(), seen)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf(true), seen)

        view.visibility = View.INVISIBLE
        view.viewTreeObserver.dispatchOnPreDraw() // the next frame
        // Hiding the view and running one pre-draw withdraws the exposure at once, with no delay.
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun headerScrollStopsAtTheStickyRowThenGoesBackToTop() {
        val head = StickyLinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            minimumHeight = 100
            addView(View(activity), MATCH_PARENT, 300)
            // The sticky row sits under a 300-pixel header, so the header can scroll away but the
            // sticky row cannot.
            addView(View(activity).apply { tag = StickyLinearLayout.STICKY_TAG }, MATCH_PARENT, 100)
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = rows(30, 50) }
        val scroll = HeaderScrollView(activity)
        scroll.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(head)
            addView(FrameLayout(activity).apply { addView(list) })
        })
        // as inflating the layout does
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(scroll)
        scroll.stickyMode = true
        activity.setContentView(scroll)
        looper.idle()
        val fixed = mutableListOf<Boolean>()
        scroll.setStickyFixedListener { fixed += it }

        scroll.scrollTo(0, 1000)
        // A scroll to 1000 is capped at 300, where the sticky row reaches the top, and the view
        // reports itself fixed.
        assertEquals(300, scroll.scrollY)
        assertTrue(scroll.isStickyFixed)

        scroll.smoothScrollToTop()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0, scroll.scrollY)
        // Smooth scrolling back over a second returns to 0, and the listener sees fixed, then
        // released.
        assertEquals(listOf(true, false), fixed)
    }

    @Test
    fun titleBarAndStripCardShowWhatTheirAttributesSay() {
        // With tbl_visibleViewBar at 2, the status-bar view is expected to be GONE, while the
        // title and the visible right text come from the attributes.
        val bar = TitleBarLayout(activity, attrs(
            R.attr.tbl_visibleViewBar to "2", R.attr.tbl_tvTitle to "设置",
            R.attr.tbl_tvRightVisible to "true", R.attr.tbl_tvRight to "保存"
        ))
        val card = StripCardView(activity, attrs(R.attr.scv_tvTitle to "昵称", R.attr.scv_tvDesc to "玩家0001"))
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(bar); addView(card) }
        activity.setContentView(root)
        var saved = 0
        bar.setTvRightClick { saved++ }
        looper.idle()

        assertEquals(View.GONE, bar.findViewById<View>(R.id.view_statusBar).visibility)
        assertEquals("设置", bar.findViewById<TextView>(R.id.titleBar_tvTitle).text)
        // The right text's click goes to the handler set through setTvRightClick, counted once.
        bar.findViewById<TextView>(R.id.titleBar_tvRight).apply { assertEquals("保存", text) }.performClick()
        assertEquals(1, saved)
        assertEquals("昵称", card.findViewById<TextView>(R.id.stripCard_tvTitle).text)
        assertEquals("玩家0001", card.findViewById<TextView>(R.id.stripCard_tvDesc).text)
    }
}
