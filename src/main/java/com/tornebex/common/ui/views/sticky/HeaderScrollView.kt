/*
 * A vertical scroll container whose single child holds a header and a content view; in sticky mode
 * it scrolls the header up to a sticky position, then locks itself so an inner RecyclerView
 * scrolls instead. Touch events, nested-scroll callbacks and scrollTo all funnel into
 * scrollToStickyTop and setScrollable, which flip the shared scrollable flag and notify the sticky
 * listener. onMeasure makes the content as tall as the viewport plus the collapsible part of the
 * header. Scroll changes are forwarded to a StickyLinearLayout header. onFinishInflate must run
 * before measuring or scrolling, because it assigns headView and contentView.
 */
package com.tornebex.common.ui.views.sticky

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ui.views.MyNestedScrollView
import java.lang.ref.WeakReference

/**
 * @desc 可嵌套 XxxViewPager 的 粘性布局
 */
class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MyNestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        private val TAG: String = HeaderScrollView::class.java.simpleName
    }

    /**
     * RecyclerViews found by findRecyclerView, keyed by their hashCode and held weakly;
     * smoothScrollToTop resets every list still reachable here.
     */
    private val rvArray: SparseArray<WeakReference<RecyclerView?>> by lazy { SparseArray() }

    /**
     * Sticky top last pinned while locked; scrollToStickyTop re-pins only when the header reports
     * a different value, for example after the header resizes.
     */
    private var lastStickyTop: Int = 0
    /**
     * Set once nested scrolling moves this view; awakenScrollBars reads it to decide whether to
     * skip the default scrollbar fade.
     */
    private var nestedScrolled: Boolean = false
    /**
     * True while this view itself scrolls; false means it is locked at the sticky top and the
     * inner content takes the scrolling.
     */
    private var scrollable: Boolean = false
    private var hasStickyHead: Boolean = false

    private lateinit var headView: ViewGroup
    private lateinit var contentView: ViewGroup

    private var fixPositionTask: Runnable? = null
    private var resetRecyclerTask: Runnable? = null

    private var stickyFixedListener: ((Boolean) -> Unit)? = null

    /**
     * Changing the mode triggers requestLayout because onMeasure takes a different path in sticky
     * mode.
     */
    var stickyMode: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    val isStickyFixed: Boolean
        get() = stickyMode && !scrollable

    /**
     * Example: viewport 1000, header 400 with minimum height 100 gives 1300, so after the header
     * collapses by 300 the content exactly fills the viewport.
     */
    private val contentViewHeight: Int
        get() = when {
            contentView.visibility == View.VISIBLE -> measuredHeight + headViewHeight - headViewMinHeight
            else -> measuredHeight
        }

    private val headViewHeight: Int
        get() = when {
            headView.visibility == View.VISIBLE -> headView.measuredHeight
            else -> 0
        }

    /**
     * The header's minimum height stays on screen; headViewHeight minus this value is the maximum
     * scroll distance used by scrollTo, onOverScrolled and onNestedPreScroll.
     */
    private val headViewMinHeight: Int
        get() = when {
            headView.visibility == View.VISIBLE -> headView.minimumHeight
            else -> 0
        }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isMotionEventSplittingEnabled = false
        scrollable = true // 默认是可以滚动的
    }

    fun setStickyFixedListener(stickyFixedListener: (Boolean) -> Unit) {
        this.stickyFixedListener = stickyFixedListener
    }

    /**
     * Depth-first search that returns the first view whose class is exactly RecyclerView, so
     * subclasses are skipped, and registers it in rvArray.
     */
    private fun findRecyclerView(contentView: ViewGroup): RecyclerView? {
        if (contentView is RecyclerView && contentView.javaClass == RecyclerView::class.java) {
            if (null == rvArray.get(contentView.hashCode())) {
                rvArray.put(contentView.hashCode(), WeakReference(contentView))
            }
            return contentView
        } else {
            var fixContentView: ViewGroup = contentView
            // ViewPager2's first child holds its pages; when that child count equals the adapter's
            // item count, index currentItem is taken as the visible page and only that page is
            // searched.
            if (contentView is androidx.viewpager2.widget.ViewPager2) {
                val r: ViewGroup? = contentView.getChildAt(0) as? ViewGroup
                val count: Int = contentView.adapter?.itemCount ?: 0
                if (r != null && count == r.childCount) {
                    val fixView = r.getChildAt(contentView.currentItem)
                    if (fixView is ViewGroup) {
                        fixContentView = fixView
                    }
                }
            }
            for (i in 0 until fixContentView.childCount) {
                val r = fixContentView.getChildAt(i)
                if (r is ViewGroup) {
                    val result = findRecyclerView(r)
                    if (result != null) return result
                }
            }
        }
        return null
    }

    private fun remeasureChildren() {
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentViewHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * Returns true when it scrolled. When locked, it pins to the sticky top whenever that top has
     * changed. When scrollable and the requested y passes a positive sticky top, it clamps to that
     * top and sends the inner list back to position 0 if it can still scroll down.
     */
    private fun scrollToStickyTop(x: Int, y: Int): Boolean {
        val stickyFixedTop = stickyFixedViewTop
        // not scrollable, update
        if (!scrollable) {
            if (stickyFixedTop != lastStickyTop) {
                lastStickyTop = stickyFixedTop
                super.scrollTo(x, stickyFixedTop)
                return true
            }
            return false
        }

        // scroll to top
        if (scrollable && stickyFixedTop > 0 && y > stickyFixedTop) {
            lastStickyTop = stickyFixedTop
            super.scrollTo(x, stickyFixedTop)
            // keep the RecyclerView go to its top position
            findRecyclerView(contentView)?.apply {
                if (canScrollVertically(1)) scrollToPosition(0)
            }
            return true
        }

        return false
    }

    private fun handleTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (!scrollable) {
                    return
                } else {
                    val stickyFixedTop = stickyFixedViewTop
                    // start to scroll child view when it is at sticky mode
                    if (stickyFixedTop > 0 && stickyFixedTop <= scrollY + 5) {
                        lastStickyTop = stickyFixedTop
                        super.scrollTo(0, stickyFixedTop)
                        setScrollable(false)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 惯性滑动到对应的位置
     */
    fun smoothScrollToStickyTop(duration: Int = 500) {
        if (!scrollable) return
        // Locks first, so the delayed scrollTo goes through scrollToStickyTop and pins the view
        // instead of scrolling freely.
        setScrollable(false)
        val offset = stickyFixedViewTop + 1
        smoothScrollTo(0, offset, duration)
        // Removes any pending task before posting again, so repeated calls leave a single pending
        // position fix.
        removeCallbacks(fixPositionTask)
        if (fixPositionTask == null) {
            fixPositionTask = Runnable {
                scrollTo(0, offset)
            }
        }
        postDelayed(fixPositionTask, duration.toLong())
    }

    /**
     * 停止一切滑动
     */
    fun stopChildScroll() {
        // Stops a fling in the currently found list and ends its non-touch nested scroll, so
        // momentum does not carry over after a mode change.
        val recyclerView = findRecyclerView(contentView)
        recyclerView?.run {
            // stop fling
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopScroll()
            }
            onStopNestedScroll(this, ViewCompat.TYPE_NON_TOUCH)
        }
    }


    /**
     * 惯性滑动到对应的位置
     */
    fun smoothScrollToTop(duration: Int = 500) {
        // Runs only while locked: it unlocks, animates to 0, and 200 ms later scrolls every
        // registered list back to position 0.
        if (scrollable) {
            // 没有到达顶部,不对RecyclerView 进行重置
            return
        }
        setScrollable(true)
        smoothScrollTo(0, 0, duration)

        if (resetRecyclerTask == null) {
            resetRecyclerTask = Runnable {
                // reset RecyclerView after scrolled to top
                rvArray.forEach { key, weakRef ->
                    weakRef?.get()?.scrollToPosition(0)
                }
            }
        }
        resetRecyclerTask?.let {
            // Removing the task before posting means repeated calls restart the 200 ms delay and
            // do not queue extra resets.
            removeCallbacks(it)
            postDelayed(it, 200)
        }
    }


    override fun awakenScrollBars(): Boolean {
        return if (!stickyMode) {
            // disable scrollbars animation
            super.awakenScrollBars()
        } else {
            // After nested scrolling in sticky mode, the view only invalidates and reports that
            // the scrollbars were awakened.
            if (nestedScrolled) {
                // enable scrollbars animation
                invalidate()
                true
            } else {
                // disable scrollbars first time from draw
                // because when scrolled by RecyclerView
                super.awakenScrollBars()
            }
        }
    }

    override fun fling(velocityY: Int) {
        if (!stickyMode) {
            super.fling(velocityY)
            return
        }

        // In sticky mode the inner list gets the fling whenever it can still scroll down;
        // otherwise this view flings.
        findRecyclerView(contentView)?.run {
            if (canScrollVertically(1)) {
                // scroll recyclerview if it can
                fling(0, velocityY)
            } else {
                super.fling(velocityY)
            }
        } ?: run {
            super.fling(velocityY)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending runnables and drops the listener, so no posted work touches this
        // view after it is detached.
        resetRecyclerTask?.let {
            removeCallbacks(it)
        }
        fixPositionTask?.let {
            removeCallbacks(it)
        }
        stickyFixedListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child must be a ViewGroup with exactly two children. A wrong type throws
        // ClassCastException, and a wrong count makes check throw IllegalStateException.
        val firstChild = getChildAt(0) as ViewGroup
        check(!(firstChild.childCount != 2)) { "$TAG is designed for nested scrolling and can only have two direct child" }
        headView = firstChild.getChildAt(0) as ViewGroup
        contentView = firstChild.getChildAt(1) as ViewGroup
        hasStickyHead = headView is StickyLinearLayout
        if (hasStickyHead) {
            // Re-applies sticky offsets at the current scroll position whenever the header's
            // layout changes.
            headView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                // cope with sticky header size changes
                (headView as? StickyLinearLayout)?.adjustStickyOffsets(
                    this@HeaderScrollView,
                    scrollX,
                    scrollY,
                    scrollX,
                    scrollY
                )
            }
        }
    }

    /**
     * The listener receives true on locking and false on unlocking; unlocking also stops any inner
     * scroll first.
     */
    private fun setScrollable(scrollable: Boolean) {
        if (this.scrollable == scrollable) return
        this.scrollable = scrollable
        if (this.scrollable) {
            // stop scroll recyclerview
            stopChildScroll()
        }
        // inform recyclerView scroll state has changed
        stickyFixedListener?.invoke(!this.scrollable)
    }

    /**
     * This is 0 without a StickyLinearLayout header, and because the locking paths require a value
     * above 0, the view then never locks.
     */
    private val stickyFixedViewTop: Int
        get() = (headView as? StickyLinearLayout)?.stickyFixedViewTop ?: 0

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)

        // While locked, touch events are never intercepted, so they reach the inner list.
        return if (!scrollable) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!stickyMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        // The header is measured with unbounded height before remeasureChildren, because
        // contentViewHeight reads the header's measured height.
        headView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        remeasureChildren()
    }


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (!stickyMode) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }

        // Dispatch up to the nested parent first
        if (dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            return
        }

        val totalStickyDistance = headViewHeight - headViewMinHeight
        // Upward drags (dy > 0) are taken while the header can still collapse, and the full dy is
        // reported as consumed. Example: header 400, minimum 100, scrollY 250, dy 80 gives
        // scrollBy(0, 80) and consumed[1] = 80.
        if (dy > 0 && scrollY < totalStickyDistance) {
            nestedScrolled = true
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrolled = true
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (!stickyMode) {
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
            return
        }

        val totalStickDistance = headViewHeight - headViewMinHeight
        // Clamps over-scroll to the collapse distance. Example: distance 300 and scrollY 340
        // passes 300.
        val newScrollY = if (scrollY < totalStickDistance) scrollY else totalStickDistance
        super.onOverScrolled(scrollX, newScrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Offsets are adjusted only in sticky mode and only when the header is a
        // StickyLinearLayout.
        if (!stickyMode || !hasStickyHead) return
        (headView as? StickyLinearLayout)?.adjustStickyOffsets(this, l, t, oldl, oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // While locked, touches are left unhandled so the inner content receives them.
        return if (!scrollable) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Outside sticky mode y is clamped to the collapse distance. In sticky mode a locked view
        // only re-pins, and a scrollable view locks once scrollToStickyTop reports a move;
        // otherwise y is clamped the same way.
        val totalStickyDistance = headViewHeight - headViewMinHeight
        // no sticky mode
        if (!stickyMode) {
            super.scrollTo(x, if (y < totalStickyDistance) y else totalStickyDistance)
            return
        }
        // not scrollable, do not scrollTo but fix position
        if (!scrollable) {
            scrollToStickyTop(x, y)
            return
        }
        // scrollable, scroll to in order
        if (scrollToStickyTop(x, y)) {
            // scroll to top
            setScrollable(false)
        } else {
            super.scrollTo(x, if (y < totalStickyDistance) y else totalStickyDistance)
        }
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // makes inner RecyclerView can get the nested scroll offsets when we send the message to itself
        if (stickyMode && scrollable && type == ViewCompat.TYPE_TOUCH) {
            stopChildScroll()
        }
        return super.startNestedScroll(axes, type)
    }
}
