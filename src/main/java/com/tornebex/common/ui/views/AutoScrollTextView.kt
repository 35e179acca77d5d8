/*
 * TextSwitcher that cycles through a list of texts on a timer. setTextList loads the texts and
 * resets the index. startAutoScroll shows the next text and reports its position to the callback.
 * With two or more texts it posts itself again after duration milliseconds, looping until
 * stopAutoScroll or detaching removes the posted runnable. makeView builds the two TextViews the
 * switcher alternates between, and setText fills the hidden one before showNext swaps them.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.tornebex.common.R

class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    private var textSize: Float = 12f
    private var textColor: Int = Color.WHITE
    /**
     * Starts at -1 so that the first startAutoScroll call advances to index 0.
     */
    private var currentIndex = -1
    private val textList = arrayListOf<CharSequence>()
    /**
     * Kept so that each reposted run calls the same callback.
     */
    private var scrollCallback: ((position: Int) -> Unit) = {}
    private var duration: Long = 0L
    /**
     * A single lazily made instance, so removeCallbacks removes the same Runnable that postDelayed
     * queued.
     */
    private val startScrollRunnable by lazy { Runnable { startAutoScroll(scrollCallback) } }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView).let {
            // The fallback of 12 is taken as raw pixels, and makeView applies the size with
            // COMPLEX_UNIT_PX.
            textSize = it.getDimensionPixelSize(R.styleable.AutoScrollTextView_astv_textSize, 12)
                .toFloat()
            textColor = it.getColor(R.styleable.AutoScrollTextView_astv_textColor, textColor)
            duration = it.getInt(R.styleable.AutoScrollTextView_astv_duration, 1000).toLong()
            it.recycle()
        }
        // Must come after the attributes are read, because setFactory builds the switcher's views
        // through makeView, which uses textSize and textColor.
        setFactory(this)
    }

    /**
     * 设置滚动动画时长
     * @param inDuration
     * @param outDuration
     */
    fun setScrollAnimation(inDuration: Long, outDuration: Long) {
        // Animations are set only if the list already holds more than one text, so call this after
        // setTextList.
        if (textList.size > 1) {
            // The slide distance in pixels equals the duration value: inDuration 300 slides in
            // from 300 px below over 300 ms.
            TranslateAnimation(0F, 0F, inDuration.toFloat(), 0F).let {
                it.duration = inDuration
                inAnimation = it
            }
            TranslateAnimation(0F, 0F, 0F, -outDuration.toFloat()).let {
                it.duration = outDuration
                outAnimation = it
            }
        }
    }

    /**
     * 开启自动滚动
     */
    fun startAutoScroll(callback: ((position: Int) -> Unit) = {}) {
        scrollCallback = callback
        if (textList.size > 0) {
            // The index keeps growing and the modulo wraps it: with 3 texts, successive calls show
            // positions 0, 1, 2, 0.
            currentIndex++
            val position = currentIndex % textList.size
            val text: CharSequence = textList[position]
            setText(text)
            callback(position)
        }
        // With only one text, that text is shown once and no timer is posted.
        if (textList.size > 1) {
            // Any queued run is removed first, so repeated calls do not stack several timers.
            stopAutoScroll()
            postDelayed(startScrollRunnable, duration)
        }
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        removeCallbacks(startScrollRunnable)
    }

    override fun makeView(): View {
        val tv = TextView(context)
        tv.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        tv.gravity = Gravity.CENTER
        tv.maxLines = 1
        tv.setTextColor(textColor)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return tv
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun setText(text: CharSequence) {
        // Writes into the switcher's hidden child, so showNext brings the new text in with the
        // animations.
        val tv = nextView as? TextView
        tv?.text = text
        showNext()
    }

    /**
     * 描述：设置要切换的数据集合
     * @param titles
     */
    fun setTextList(titles: List<CharSequence>) {
        if (!this.textList.isNullOrEmpty()) {
            this.textList.clear()
        }
        this.textList.addAll(titles)
        // Resets the index only; a scroll already running continues with the new list from
        // position 0.
        this.currentIndex = -1
    }
}
