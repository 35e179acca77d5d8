/*
 * Wraps one scrollable child inside a ViewPager2 and decides, during each gesture, whether the
 * pager may take over the touch. On down it forbids ancestor interception. Once a move passes
 * touch slop, it allows interception if the drag runs across the pager's axis or the child cannot
 * scroll further that way; otherwise it keeps forbidding it. The host never intercepts for itself.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var lastX = 0f
    private var lastY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain to the nearest ViewPager2 on every access; null when there is
     * none, and then no touch handling happens.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScrollInOrientation(orientation: Int, direction: Float): Boolean {
        // The sign is flipped because a finger moving right (dx +30) scrolls content toward the
        // left edge, which canScrollHorizontally checks with -1. Orientation 0 and 1 match
        // ViewPager2's horizontal and vertical constants.
        val direction2 = -direction.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction2) ?: false
            1 -> child?.canScrollVertically(direction2) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouch(ev: MotionEvent) {
        parentViewPager?.apply {
            val orientation = orientation
            // If the child cannot scroll either way along the pager's axis, interception is left
            // to the default behaviour.
            if (!canScrollInOrientation(orientation, -1f) &&
                !canScrollInOrientation(orientation, 1f)
            ) return

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = ev.x
                    lastY = ev.y
                    // The request goes to the host's direct parent, and ViewGroup passes it up
                    // through every ancestor, including the pager.
                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Offsets are measured from the down point, because lastX and lastY are not
                    // updated during moves.
                    val dx = ev.x - lastX
                    val dy = ev.y - lastY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // ViewPager2 方向上的位移按一半计算
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    // Example with a horizontal pager: dx 20 and dy 12 give scaledDx 10 and
                    // scaledDy 12, so the vertical part wins.
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // True when the dominant axis of the drag is perpendicular to the pager's
                        // orientation.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // 手势与 ViewPager2 方向垂直，允许 Parent 拦截事件
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // 手势与 ViewPager2 方向一致
                            if (canScrollInOrientation(
                                    orientation,
                                    if (isVpHorizontal) dx else dy
                                )
                            ) {
                                // 子 View 可以滚动，禁止 Parent 拦截事件
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // 子 View 不能滚动，交由 Parent 处理事件
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouch(ev)
        // Defers to FrameLayout, so the host only adjusts ancestor interception and does not claim
        // the gesture itself.
        return super.onInterceptTouchEvent(ev)
    }
}
