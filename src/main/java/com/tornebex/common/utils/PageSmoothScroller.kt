/*
 * Moves a ViewPager2 to another page over a chosen duration by replaying a ValueAnimator as a fake
 * drag. The animation start begins the drag, each frame drags by the pixels moved since the
 * previous frame, and the end releases the drag so the pager settles on a page.
 */
package com.tornebex.common.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

class PageSmoothScroller(private val viewPager: ViewPager2) {
    private var lastDragOffset = 0

    /**
     * 平滑滚动到指定页面
     * @param targetPosition 目标页面位置
     * @param duration 动画时长毫秒，小于等于 0 时使用 1 毫秒
     */
    fun smoothScrollTo(
        targetPosition: Int,
        duration: Long = 0,
    ) {
        val currentPosition = viewPager.currentItem

        if (targetPosition == currentPosition) return

        // Posting waits until the pager has been laid out, so width is its measured size;
        // currentPosition was read before the post.
        viewPager.post {
            val pageWidth = viewPager.width
            // For example, going from page 1 to page 3 with a width of 1080 makes the animator run
            // from 0 to 2160.
            val pageDistance = (targetPosition - currentPosition) * pageWidth

            lastDragOffset = 0
            ValueAnimator.ofInt(0, pageDistance).apply {
                interpolator = AccelerateDecelerateInterpolator()
                this.duration = if (duration <= 0) 1L else duration

                addUpdateListener { animator ->
                    updateFakeDrag(animator)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        viewPager.endFakeDrag()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        viewPager.beginFakeDrag()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        }
    }

    private fun updateFakeDrag(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as? Int ?: 0
        val delta = value - lastDragOffset
        lastDragOffset = value
        // Negated because dragging content leftward advances to later pages; a frame that moves
        // from 500 to 800 drags by -300.
        viewPager.fakeDragBy(-delta.toFloat())
    }
}
