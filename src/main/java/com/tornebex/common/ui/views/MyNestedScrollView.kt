/*
 * Scroll view that reports a two-value scroll state, dragging or idle, plus arrival at the top or
 * bottom, to one listener. A finger down or moving marks it dragging. Lifting the finger, or any
 * scroll change not made by touch, arms a 100 ms countdown whose finish sets idle. Setting idle
 * checks scrollY to fire the top or bottom callback. With onlyChildScroll set, the view ignores
 * its own touches, intercepts, scrollTo calls and scroll-change callbacks, so only nested children
 * scroll.
 */
package com.tornebex.common.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 可监听滚动状态及滚动到顶部/底部的 [NestedScrollView]
 */
open class MyNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        const val SCROLL_STATE_IDLE = 1
        const val SCROLL_STATE_DRAGGING = 2
    }

    /**
     * Empty implementations let callers override only the callbacks they need.
     */
    open class ScrollListenerAdapter : ScrollListener {

        override fun onScrollStateChanged(newState: Int) {
        }

        override fun onReachTop() {
        }

        override fun onReachBottom() {
        }
    }

    interface ScrollListener {

        /**
         * 监听返回滚动状态
         *
         * @param newState 1: 滚动完毕
         * 2: 正在滚动
         */
        fun onScrollStateChanged(newState: Int)

        /**
         * 监听是否滚动到顶
         */
        fun onReachTop()

        /**
         * 监听是否滚动到底部
         */
        fun onReachBottom()
    }

    /**
     * True from a down or move event until up or cancel; while true, onScrollChanged leaves state
     * and timer alone.
     */
    private var touching = false

    private var settleTimer: CountDownTimer? = null

    /**
     * 只响应 ChildScroll，不响应 ParentScroll
     */
    var onlyChildScroll = false

    private var scrollListener: ScrollListener? = null

    private var scrollState = SCROLL_STATE_IDLE

    fun setScrollListener(scrollListener: ScrollListener) {
        this.scrollListener = scrollListener
    }

    private fun setScrollState(newState: Int) {
        scrollState = newState

        // Notifies on every call, even when the state is unchanged.
        scrollListener?.onScrollStateChanged(scrollState)

        if (scrollState == SCROLL_STATE_IDLE) {
            if (scrollY == 0) {
                scrollListener?.onReachTop()
            } else if (getChildAt(0)?.measuredHeight == scrollY + height) {
                scrollListener?.onReachBottom()
            }
        }
    }

    private fun cancelTimer() = settleTimer?.cancel()

    private fun setTouching(touching: Boolean) {
        this.touching = touching

        if (touching) {
            cancelTimer()
            // Runs on every ACTION_MOVE, so the listener gets DRAGGING once per move event.
            setScrollState(SCROLL_STATE_DRAGGING)
        } else {
            startTimer()
        }
    }

    private fun startTimer() {
        if (settleTimer == null) {
            // One timer is created lazily and reused. The 1 ms tick does nothing; only the finish
            // after 100 ms matters.
            settleTimer = object : CountDownTimer(100, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() = setScrollState(SCROLL_STATE_IDLE)
            }
        }

        settleTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending idle callback from firing after the view has left the window.
        cancelTimer()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (onlyChildScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Returning before super also skips NestedScrollView's own scroll-change handling.
        if (onlyChildScroll) return

        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.apply {
            if (touching) return@apply

            // Each non-touch scroll change restarts the countdown, so idle is reported only 100 ms
            // after the last change.
            cancelTimer()

            if (scrollState != SCROLL_STATE_DRAGGING) {
                setScrollState(SCROLL_STATE_DRAGGING)
            }

            startTimer()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false means this view does not consume the touch at all.
        if (onlyChildScroll) return false

        // Without a listener, events go straight to super with no state tracking. Anything thrown
        // while updating state or running callbacks is swallowed, so the event still reaches
        // super.
        return scrollListener?.let { listener ->
            try {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        setTouching(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        setTouching(true)
                    }

                    MotionEvent.ACTION_UP -> {
                        setTouching(false)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        setTouching(false)
                    }
                }
            } catch (e: Throwable) {
            }

            return super.onTouchEvent(ev)
        } ?: super.onTouchEvent(ev)
    }

    override fun scrollTo(x: Int, y: Int) {
        // Blocks programmatic scrolling as well as NestedScrollView's own calls to scrollTo.
        if (onlyChildScroll) return

        super.scrollTo(x, y)
    }
}
