package com.tornebex.common.ui.views.sticky

import android.view.View
import androidx.core.view.ViewCompat

//
// ========================================================================
// 工具类
// ========================================================================
//

/**
 * Utility helper for moving a [android.view.View] around using
 * [android.view.View.offsetLeftAndRight] and [android.view.View.offsetTopAndBottom].
 *
 * Also the setting and getting of the top and left offsets of the view are handled
 * using this helper class.
 *
 *
 * Note that the use of this class replaces the use of [View.layout] to
 * set the vertical and horizontal positions of the target view whenever possible,
 * as this class leverages [View.offsetLeftAndRight] and
 * [View.offsetTopAndBottom] to perform view positioning.
 */
class ViewOffsetHelper(private val view: View) {
    var layoutTop = 0
        private set
    var layoutLeft = 0
        private set
    var offsetTop = 0
        private set
    var offsetLeft = 0
        private set
    /**
     * When disabled, set calls return false and the stored offset is kept.
     */
    var verticalOffsetEnabled = true
    var horizontalOffsetEnabled = true

    /**
     * Call this to capture the current layout parameters to be used by [applyOffsets].
     */
    fun onViewLayout() {
        // Call this after every layout. applyOffsets measures displacement from these values, so
        // stale ones shift the view by the wrong amount.
        layoutTop = view.top
        layoutLeft = view.left
    }

    /**
     * Apply the current offsets to the view.
     */
    fun applyOffsets() {
        // Only the difference from the current displacement is applied. Example: layoutTop 100,
        // top 120, offsetTop 50 gives a 30 px move, ending at 150.
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.top - layoutTop))
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.left - layoutLeft))
    }

    /**
     * Set the top and bottom offset for this [ViewOffsetHelper]'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    fun setTopAndBottomOffset(offset: Int): Boolean {
        // Returns false, with no move, when the offset is unchanged or vertical offsets are
        // disabled.
        if (verticalOffsetEnabled && offsetTop != offset) {
            offsetTop = offset
            applyOffsets()
            return true
        }
        return false
    }

    /**
     * Set the left and right offset for this [ViewOffsetHelper]'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    fun setLeftAndRightOffset(offset: Int): Boolean {
        if (horizontalOffsetEnabled && offsetLeft != offset) {
            offsetLeft = offset
            applyOffsets()
            return true
        }
        return false
    }
}
