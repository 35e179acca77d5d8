/*
 * As a StickyAdjuster it receives each scroll change and shifts the tagged child by translationY,
 * which moves its drawing without a new layout pass.
 */
package com.tornebex.common.ui.views.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The head of a [HeaderScrollView]: a LinearLayout whose child tagged "sticky" stops at the top of
 * the scroll view once scrolled up to it.
 */
class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), StickyAdjuster {

    /**
     * Searches direct children only and searches again on every read; the first child tagged
     * "sticky" wins.
     */
    private val stickyView: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.tag == STICKY_TAG }

    /**
     * The scroll position at which the sticky child reaches the top of the scroll view; 0 without
     * a sticky child.
     */
    val stickyFixedViewTop: Int
        get() = stickyView?.let { top + it.top } ?: 0

    /**
     * Example: with this layout at top 0 and the sticky child at top 300, a scroll to 420 sets
     * translationY to 120, and a scroll to 250 leaves it at 0.
     */
    override fun adjustStickyOffsets(scrollView: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        // Scrolled past its top, the sticky child moves down by as much, so it stays in sight.
        stickyView?.translationY = (t - stickyFixedViewTop).coerceAtLeast(0).toFloat()
    }

    companion object {
        const val STICKY_TAG = "sticky"
    }
}
