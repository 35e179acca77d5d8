/*
 * Lets a RecyclerView row's content view be dragged horizontally through scrollX to reveal an
 * action strip on its right, whose width ChildFinder supplies. onInterceptTouchEvent picks the row
 * under ACTION_DOWN and claims the gesture once a mostly horizontal move passes the touch slop. It
 * also closes an open row when a release lands outside the strip. onTouchEvent then scrolls the
 * view by each finger delta and, on release, settles it fully open or closed, while flings
 * detected by the GestureDetector settle by direction. slidingView, sliding, lastX and animator
 * are shared by both paths, and while an animation runs the touch handling is suspended.
 */
package com.tornebex.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 侧滑item：用法如下
 *
 * class MainActivity : AppCompatActivity() {
 *
 *   val adapter = RvAdapter()
 *
 *   override fun onCreate(savedInstanceState: Bundle?) {
 *      super.onCreate(savedInstanceState)
 *      setContentView(R.layout.activity_main)
 *      with(rv) {
 *        layoutManager = LinearLayoutManager(this@MainActivity)
 *        adapter = this@MainActivity.adapter
 *        // 加入监听处理
 *        addOnItemTouchListener(ItemSlideHelper(this@MainActivity, object : ChildFinder {
 *            override fun findChildViewUnder(x: Float, y: Float): View? {
 *                val childView = findChildViewUnder(x, y)
 *                return childView?.findViewById<RelativeLayout>(R.id.layout_content)
 *            }
 *
 *            override fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder {
 *                return this@MainActivity.rv.getChildViewHolder(childView!!.parent as View)
 *            }
 *
 *            override fun getItemWidth(holder: RecyclerView.ViewHolder?): Int {
 *                // 对应的隐藏的按钮的宽度的总和
 *                return 130.dpInt
 *            }
 *        }))
 *      }
 *   }
 * }
 *
 * adapter 中 item.xml 样例
 *
 *  <RelativeLayout
 *      android:id="@+id/layout_content"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:layout_alignParentLeft="true">
 *
 *       ...
 *  </RelativeLayout>
 *  <TextView
 *      android:id="@+id/tv_report"
 *      android:layout_width="wrap_content"
 *      android:layout_height="match_parent"
 *      android:layout_alignParentRight="true"
 *      android:gravity="center"
 *      ...
 *      />
 * <TextView
 * android:id="@+id/tv_cancel_order"
 * android:layout_width="wrap_content"
 *    android:layout_height="match_parent"
 *    android:layout_alignParentRight="true"
 *    android:gravity="center"
 *    ...
 * />
 *
 * @property callback ChildFinder
 * @constructor
 */
class ItemSlideHelper(context: Context, private val callback: ChildFinder) : RecyclerView.OnItemTouchListener,
    GestureDetector.OnGestureListener {

    companion object {
        /**
         * Base settle animation length in milliseconds; flings shorten it in settle.
         */
        private const val DURATION = 200
    }

    /**
     * The fling bounds filter which flings onFling acts on, and the maximum also scales the settle
     * duration.
     */
    private val maxFlingVelocity: Int
    private val minFlingVelocity: Int
    private var lastX = 0
    private var pointerId = 0
    /**
     * Set by onInterceptTouchEvent on a move past the slop; gates scrollBy in onTouchEvent.
     */
    private var sliding = false
    private var downY = 0
    /**
     * Content view of the active row; null means no row is active. It is cleared once the row is
     * back at scrollX 0.
     */
    private var slidingView: View? = null

    /**
     * Non-null while a settle animation exists; the listener clears it on end or cancel, and
     * settle refuses to start another until then.
     */
    private var animator: Animator? = null
    private val touchSlop: Int

    /**
     * Routes events to this class's OnGestureListener methods, of which only onFling acts.
     */
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, this)
    }

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        minFlingVelocity = vc.scaledMinimumFlingVelocity
    }

    @Suppress("UNUSED")
    interface ChildFinder {
        /**
         * Must return the row's scrollable content view, which getChildViewHolder maps back to its
         * holder; getItemWidth gives the maximum scrollX.
         */
        fun findChildViewUnder(x: Float, y: Float): View?
        fun getChildViewHolder(childView: View?): RecyclerView.ViewHolder
        fun getItemWidth(holder: RecyclerView.ViewHolder?): Int
    }

    /**
     * 是否是open状态
     * @return Boolean
     */
    private fun isOpen(): Boolean {
        val slidingView = slidingView
        // Open only when scrollX sits exactly at a positive maximum; a partly dragged row counts
        // as closed.
        return if (slidingView != null && slidingView.scrollX == getMaxScroll()) {
            getMaxScroll() > 0
        } else {
            false
        }
    }

    /**
     * 以 dx 进行偏移处理
     * @param dx Int
     */
    private fun scrollBy(dx: Int) {
        slidingView?.let {
            val px = it.scrollX
            val py = it.scrollY

            // A positive dx reveals the actions. Example with max 300 and scrollX 250: dx 80
            // targets 330 and is clamped to 300, while dx -300 is clamped to 0.
            val targetX = px + dx
            // 起始位置限制，以及极点值添加
            when {
                targetX <= 0 -> it.scrollTo(0, py)
                else -> {
                    val maxScroll = getMaxScroll()
                    if (abs(targetX) < maxScroll) it.scrollTo(targetX, py) else it.scrollTo(maxScroll, py)
                }
            }
        }
    }

    private fun getMaxScroll(): Int {
        // Queried on every call, so the width may change per holder. When slidingView is null,
        // null is passed through to the callback.
        val viewHolder = callback.getChildViewHolder(slidingView)
        return callback.getItemWidth(viewHolder)
    }

    /**
     * 判断点击的位置，是否在 获取到的view的范围内
     * @param x Int 被点击的x坐标
     * @param y Int 被点击的y坐标
     * @return Boolean
     */
    private fun hitsActionArea(x: Int, y: Int): Boolean {
        val view = slidingView ?: return false
        val rect = Rect()
        // The hit rect is the strip just uncovered at the right edge. For example, width 1000 and
        // scrollX 300 give left 700 and right 1000, with vertical bounds taken from the row's
        // itemView.
        rect.left = view.width - view.scrollX
        val itemView = callback.getChildViewHolder(view).itemView
        rect.top = itemView.top
        rect.right = rect.left + getMaxScroll()
        rect.bottom = itemView.bottom
        return rect.contains(x, y)
    }

    /**
     * 是否是没有偏移处理
     * @return Boolean
     */
    private fun isAtStart(): Boolean {
        // No active view counts as being at the start.
        return ((slidingView?.scrollX ?: 0) <= 0)
    }

    /**
     * 当前view 偏移到目标view的动画处理
     * @param velocityX Float
     * @return Boolean
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun settle(velocityX: Float): Boolean {
        val v = slidingView ?: return false
        val sx = v.scrollX

        // Defaults to fully open; the branches below may switch the target to 0.
        var dest = getMaxScroll()
        if (animator != null) return false

        var duration = DURATION
        // A release without a fling snaps by the halfway point. With max 300, scrollX 150 closes
        // and 151 opens.
        if (velocityX == 0f) {
            if (sx <= dest / 2) dest = 0
        } else {
            // A rightward fling (positive velocity) closes and a leftward one opens. Faster flings
            // run shorter: half of the maximum velocity gives (1 - 0.5) * 200 = 100 ms.
            if (velocityX > 0) dest = 0
            duration = ((1f - abs(velocityX) / maxFlingVelocity) * DURATION).toInt()
        }

        // A false result tells callers nothing was animated, which they use to decide whether to
        // drop slidingView.
        if (dest == sx) {
            return false
        }

        // Animates the view's scrollX property through setScrollX.
        val animator = ObjectAnimator.ofInt(v, "scrollX", dest)
        animator.duration = duration.toLong()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                this@ItemSlideHelper.animator = null

                // 完成动画后，如果是处于起始状态，则隐藏
                if (isAtStart()) {
                    // A row that ends closed is released so the next ACTION_DOWN can pick a new
                    // one.
                    slidingView = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                this@ItemSlideHelper.animator = null
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
        this@ItemSlideHelper.animator = animator

        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // This acts only on flings strictly between the min and max velocities. When settle starts
        // an animation, the condition is false, so the method returns false and onTouchEvent goes
        // on to its release handling. When settle does nothing, the event is consumed and a closed
        // row is released.
        if (abs(velocityX) > minFlingVelocity && abs(velocityX) < maxFlingVelocity && !settle(velocityX)) {
            if (isAtStart()) {
                slidingView = null
            }
            return true
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // 触摸事件开始：1.如果处于滑动状态，则先松开
        if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // 这时候不能处理点击（在手指松开后，设置）
            if (slidingView != null) {
                // A positive velocity makes settle animate closed; 100 only slightly shortens the
                // duration. Touches are not handled while the list itself is scrolling.
                settle(100f)
                slidingView = null
            }

            return false
        }

        // 2.如果不是滑动状态，就判断是否在动画中，在动画中，拦截自己处理
        if (animator?.isRunning == true) return true

        // 3.在不滑动，且不是动画中，则判断自己是否要处理
        val x = e.x.toInt()
        val y = e.y.toInt()

        var provide = false
        when (e.action) {
            // 按下时：如果现在为滑动状态，则处理自己
            MotionEvent.ACTION_DOWN -> {
                // The pointer id is stored, but the rest of this class reads no more than the
                // first pointer's coordinates.
                pointerId = e.getPointerId(0)

                lastX = e.x.toInt()
                downY = e.y.toInt()

                // 如果当前有被选中 view（认为滑动，且还是落在当前view里，拦截自己处理）
                if (slidingView != null) {
                    // For an already active row, a tap inside the action strip is not intercepted
                    // so the buttons get it, while any other touch is taken. This return skips
                    // requestDisallowInterceptTouchEvent.
                    return !hitsActionArea(x, y)
                } else {
                    // May be null when the callback finds no row; later moves then won't
                    // intercept.
                    slidingView = callback.findChildViewUnder(x.toFloat(), y.toFloat())
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX

                // When vertical travel dominates, the gesture is left to the list's scrolling.
                // lastX is not updated here, so dx is measured from the down point.
                if (abs(y - downY) > abs(dx)) {
                    return false
                }

                // Example: with a slop of 16 px, the gesture is claimed once the finger is 16 px
                // sideways from the down point and a row is active.
                val canScroll = abs(dx) >= touchSlop && slidingView != null

                // 只有现在时被选中状态，才能进行拦截，否则的话，处理自己的
                sliding = canScroll
                provide = canScroll
            }

            // 取消或松开都是一样的处理
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isOpen()) {
                    // 如果没有滑动，已经展现出来，则代表是展现后，需要再次取消展现
                    provide = !hitsActionArea(x, y)
                    settle(100f)
                }

                // Cleared on every release here. For a row that slid open through onTouchEvent,
                // this comes only after onTouchEvent's own release handling.
                slidingView = null
            }

            else -> {
            }
        }
        // Keeps ancestors such as a ViewPager from stealing the gesture while this list is being
        // touched.
        rv.parent.requestDisallowInterceptTouchEvent(true)

        return provide
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // 动画中或没有选中的 view 时不处理
        if (animator?.isRunning == true || slidingView == null) {
            return
        }

        // A consumed fling ends manual dragging for this gesture.
        if (gestureDetector.onTouchEvent(e)) {
            sliding = false
            return
        }

        val x = e.x.toInt()

        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // Finger moving left gives a positive dx that reveals the actions. For example,
                // lastX 500 and x 460 give dx 40.
                val dx = (lastX - e.x).toInt()

                if (sliding) {
                    scrollBy(dx)
                }

                // Updated on every move, so each scrollBy applies only the delta since the
                // previous event.
                lastX = x
            }

            // 如果处于滑动状态，且在取消或松开手指前，才处于处理中，则进行对齐处理
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (sliding) {
                    // Snaps by the halfway rule; when nothing needs animating and the row is
                    // closed, it is released.
                    if (!settle(0f) && isAtStart()) {
                        slidingView = null
                    }
                    sliding = false
                }
            }

            else -> {
            }
        }
    }
}
