package com.example.gemdungeon.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import com.example.gemdungeon.R

/**
 * The lucky wheel: typenum slots, numbered from 0 clockwise from the top, under the goImg picture
 * whose pointer marks the top, with the huanImg ring behind. With type 2 the wheel is the mainImg
 * picture; otherwise it is drawn, each slot in its color of colors, with its title of deses and
 * its icon of icons. [stopAt] turns it at least minTimes whole turns, slowing down over vartime
 * ms, to stop with the slot under the pointer, and then calls [onRotateEnd].
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Called once the wheel has stopped at the slot asked for. */
    var onRotateEnd: (() -> Unit)? = null

    private val slots: Int
    private val minTimes: Int
    private val duration: Long
    private val wheel: View
    private var animator: ValueAnimator? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.wheelSurfView)
        val type = ta.getInt(R.styleable.wheelSurfView_type, 1)
        val titles = ta.getResourceId(R.styleable.wheelSurfView_deses, 0)
            .let { if (it != 0) resources.getStringArray(it).toList() else emptyList() }
        slots = ta.getInt(R.styleable.wheelSurfView_typenum, if (titles.isEmpty()) 8 else titles.size)
        minTimes = ta.getInt(R.styleable.wheelSurfView_minTimes, 3)
        duration = ta.getInt(R.styleable.wheelSurfView_vartime, 3000).toLong()
        background = ta.getDrawable(R.styleable.wheelSurfView_huanImg)
        wheel = if (type == 2) {
            ImageView(context).apply { setImageDrawable(ta.getDrawable(R.styleable.wheelSurfView_mainImg)) }
        } else {
            SlotsView(
                context, slots, titles,
                typedArray(ta.getResourceId(R.styleable.wheelSurfView_colors, 0)) { a, i ->
                    a.getColor(i, Color.WHITE)
                } ?: listOf(Color.parseColor("#FFE7A8"), Color.parseColor("#FFF7E0")),
                typedArray(ta.getResourceId(R.styleable.wheelSurfView_icons, 0)) { a, i -> a.getDrawable(i) }
                    ?: emptyList(),
                ta.getColor(R.styleable.wheelSurfView_textColor, Color.parseColor("#E04F2E")),
                ta.getDimension(R.styleable.wheelSurfView_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
            )
        }
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        ta.getDrawable(R.styleable.wheelSurfView_goImg)?.let { go ->
            addView(ImageView(context).apply { setImageDrawable(go) },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        ta.recycle()
    }

    /** Turns the wheel to stop with slot [position] (0 to typenum - 1) under the pointer. */
    fun stopAt(position: Int) {
        animator?.removeAllListeners()
        animator?.cancel()
        val slot = 360f / slots
        val start = wheel.rotation % 360f
        // Slot i spans [i * slot, (i + 1) * slot] clockwise from the top; its middle goes to the top.
        val end = 360f * (minTimes + 2) - (position + 0.5f) * slot
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = this@WheelSurfView.duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { wheel.rotation = it.animatedValue as Float }
            doOnEnd { onRotateEnd?.invoke() }
            start()
        }
    }

    private fun <T> typedArray(id: Int, item: (TypedArray, Int) -> T): List<T>? {
        if (id == 0) return null
        val array = resources.obtainTypedArray(id)
        return List(array.length()) { item(array, it) }.also { array.recycle() }
    }

    /** The drawn wheel: one colored slice a slot, its title near the rim and its icon below. */
    private class SlotsView(
        context: Context,
        private val slots: Int,
        private val titles: List<String>,
        private val colors: List<Int>,
        private val icons: List<Drawable?>,
        textColor: Int,
        textSize: Float
    ) : View(context) {
        private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
        }
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val radius = minOf(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
            val slot = 360f / slots
            for (i in 0 until slots) {
                slicePaint.color = colors[i % colors.size]
                // Angles of drawArc start at 3 o'clock; -90 puts slot 0 at the top.
                canvas.drawArc(oval, -90f + i * slot, slot, true, slicePaint)
                canvas.save()
                canvas.rotate((i + 0.5f) * slot, cx, cy)
                titles.getOrNull(i)?.let { canvas.drawText(it, cx, cy - radius * 0.75f, textPaint) }
                icons.getOrNull(i)?.let {
                    val size = (radius * 0.25f).toInt()
                    val top = (cy - radius * 0.65f).toInt()
                    it.setBounds((cx - size / 2).toInt(), top, (cx + size / 2).toInt(), top + size)
                    it.draw(canvas)
                }
                canvas.restore()
            }
        }
    }
}
