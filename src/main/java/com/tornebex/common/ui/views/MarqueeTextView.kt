/*
 * Text view that always reports itself as focused, so focus-dependent TextView behaviour such as
 * marquee scrolling runs without real focus.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 滚动文字
 *
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun isFocused(): Boolean = true

}
