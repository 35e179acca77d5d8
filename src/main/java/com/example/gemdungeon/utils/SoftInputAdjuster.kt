/*
 * Resizes an activity's content root to the window's visible height. attachListener must run once
 * so that every global layout calls adjust, which lays the root out again only when the visible
 * bottom has changed since the last call.
 */
package com.example.gemdungeon.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps a full-screen page's content above the soft keyboard: while the keyboard covers part of the
 * window, the content is made as tall as the part still visible.
 */
class SoftInputAdjuster private constructor(activity: Activity) {
    private val content: View = (activity.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0)
    private val params = content.layoutParams
    private var usableHeight = 0

    companion object {
        fun create(activity: Activity) = SoftInputAdjuster(activity)
    }

    fun attachListener() {
        content.viewTreeObserver.addOnGlobalLayoutListener { adjust() }
    }

    private fun adjust() {
        val visible = Rect().also { content.getWindowVisibleDisplayFrame(it) }.bottom
        if (visible == usableHeight) return
        usableHeight = visible
        val total = content.rootView.height
        // The keyboard counts as open when more than a quarter of the root is hidden. With a root
        // 2000 tall and a visible bottom of 1200, the gap is 800, which is over 500, so the height
        // becomes 1200; a bottom of 1900 brings back MATCH_PARENT.
        params.height = if (total - visible > total / 4) visible else FrameLayout.LayoutParams.MATCH_PARENT
        content.requestLayout()
    }
}
