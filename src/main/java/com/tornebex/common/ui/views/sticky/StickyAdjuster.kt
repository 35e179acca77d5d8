package com.tornebex.common.ui.views.sticky

import android.view.View

/**
 * An interface to let your own StickyView can adjust sticky offsets during scrolling.
 */
interface StickyAdjuster {

    /**
     * Calls when the [HeaderScrollView] is scrolling dynamically
     */
    fun adjustStickyOffsets(
        scrollView: View, l: Int, t: Int,
        oldl: Int, oldt: Int
    )
}
