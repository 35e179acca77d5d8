/*
 * Draws a ring-shaped progress indicator: a background arc, and a foreground arc whose sweep is a
 * percentage of a configured sweep. The init block reads stroke widths, colors, optional two-color
 * gradients, the progress value and the angles from XML attributes. onMeasure fits a square
 * rectangle inside the padding and builds gradient shaders from the stored color arrays, and
 * onDraw paints both arcs into that rectangle. The setters and animateProgress change the paints
 * or the progress, then call invalidate so the next onDraw shows the change.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.tornebex.common.R

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backPaint: Paint
    private val progPaint: Paint

    /**
     * Square area that both arcs are drawn in. It stays null until the first onMeasure, so onDraw
     * paints nothing before layout.
     */
    private var arcBounds: RectF? = null
    /**
     * Resolved gradient colors. An array with fewer than two entries means onMeasure builds no
     * shader and the paint keeps its plain color.
     */
    private var backColors = IntArray(0)
    private var progColors = IntArray(0)

    /**
     * Angles are in degrees, measured clockwise from the 3 o'clock position as Canvas.drawArc
     * expects, so 270 starts the progress arc at the top. The end values are passed to drawArc as
     * sweep lengths, not as end positions.
     */
    private var backStartAngle = 0f
    private var progStartAngle = 270f
    private var backEndAngle = 360f
    private var progEndAngle = 360f

    /**
     * Kept so that a new animateProgress call can cancel the animation that is still running.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Percentage of progEndAngle swept by the foreground arc. The value is stored without
     * clamping.
     */
    var progress = 0
        set(value) {
            field = value

            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)

        backPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = ta.getDimension(R.styleable.CircularProgressView_tcp_backWidth, 5f)
            color = ta.getColor(R.styleable.CircularProgressView_tcp_backColor, Color.LTGRAY)
        }

        progPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = ta.getDimension(R.styleable.CircularProgressView_tcp_progWidth, 10f)
            color = ta.getColor(R.styleable.CircularProgressView_tcp_progColor, Color.BLUE)
        }

        // Color.WHITE (-1) marks an unset gradient color
        val backStartColor =
            ta.getColor(R.styleable.CircularProgressView_tcp_backStartColor, Color.WHITE)
        val backEndColor =
            ta.getColor(R.styleable.CircularProgressView_tcp_backEndColor, Color.WHITE)
        if (backStartColor != Color.WHITE && backEndColor != Color.WHITE) {
            backColors = intArrayOf(backStartColor, backEndColor)
        }

        val progStartColor =
            ta.getColor(R.styleable.CircularProgressView_tcp_progStartColor, Color.WHITE)
        val progEndColor =
            ta.getColor(R.styleable.CircularProgressView_tcp_progEndColor, Color.WHITE)
        if (progStartColor != Color.WHITE && progEndColor != Color.WHITE) {
            progColors = intArrayOf(progStartColor, progEndColor)
        }

        // Falls back to the current value, 0, when the attribute is absent.
        progress = ta.getInteger(R.styleable.CircularProgressView_tcp_progress, progress)

        backStartAngle = ta.getFloat(
            R.styleable.CircularProgressView_tcp_backStartAngle,
            backStartAngle
        )
        progStartAngle = ta.getFloat(
            R.styleable.CircularProgressView_tcp_progStartAngle,
            progStartAngle
        )
        backEndAngle = ta.getFloat(R.styleable.CircularProgressView_tcp_backEndAngle, backEndAngle)
        progEndAngle = ta.getFloat(R.styleable.CircularProgressView_tcp_progEndAngle, progEndAngle)


        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        ta.recycle()
    }

    fun setBackGradient(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        backColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )

        // The gradient runs vertically from y = 0 to y = measuredWidth, and MIRROR reflects it
        // beyond that range. onMeasure builds this shader again from backColors on every measure
        // pass.
        backPaint.shader = LinearGradient(
            0f, 0f, 0f, measuredWidth.toFloat(),
            backColors, null, Shader.TileMode.MIRROR
        )

        invalidate()
    }

    fun setProgGradient(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        progColors = intArrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        )

        progPaint.shader = LinearGradient(
            0f, 0f, 0f, measuredWidth.toFloat(),
            progColors, null, Shader.TileMode.MIRROR
        )

        invalidate()
    }

    fun animateProgress(progressTo: Int, duration: Long) {
        // Stops any earlier animation first, so two animators do not both write progress.
        progressAnimator?.cancel()

        // A zero or negative duration jumps straight to the target without creating an animator.
        if (duration <= 0) {
            progress = progressTo
            return
        }

        val valueAnimator = ValueAnimator.ofInt(progress, progressTo).apply {
            addUpdateListener {
                updateProgressFromAnimator(this@CircularProgressView, it)
            }
            // OvershootInterpolator carries the value past progressTo before it settles. For
            // example, animating to 100 can briefly produce values above 100, which widen the
            // sweep past progEndAngle.
            interpolator = OvershootInterpolator()
            this.duration = duration
        }

        progressAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * Runs on each animation frame. The cast holds because ofInt produces Int values.
     */
    private fun updateProgressFromAnimator(
        view: CircularProgressView,
        valueAnimator: ValueAnimator
    ) {
        view.progress = valueAnimator.animatedValue as Int
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        arcBounds?.apply {
            // The background arc uses backEndAngle as its sweep, so the defaults of 0 and 360 draw
            // a full ring.
            canvas.drawArc(this, backStartAngle, backEndAngle, false, backPaint)
        }

        arcBounds?.apply {
            // Sweep = progEndAngle * progress / 100 in float math. For example, progress 25 with a
            // sweep of 360 gives 90 degrees, starting at 270: the top-right quarter.
            canvas.drawArc(
                this,
                progStartAngle,
                progEndAngle * progress / 100,
                false,
                progPaint
            )
        }
    }

    /**
     * The RectF and the shaders are created once per measure pass instead of on every frame.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val viewWidth = measuredWidth - paddingLeft - paddingRight
        val viewHeight = measuredHeight - paddingTop - paddingBottom

        // The side is the smaller content dimension minus the wider stroke, so half a stroke fits
        // on each side of the path. Example: 200x200 content with widths 5 and 10 gives a side of
        // 190.
        val arcSize =
            (viewWidth.coerceAtMost(viewHeight) - backPaint.strokeWidth.coerceAtLeast(
                progPaint.strokeWidth
            )).toFloat()
        // Centers the square in the padded area. With the example above, left and top are 5, which
        // gives RectF(5, 5, 195, 195).
        val arcLeft = paddingLeft + (viewWidth - arcSize) / 2
        val arcTop = paddingTop + (viewHeight - arcSize) / 2

        arcBounds = RectF(arcLeft, arcTop, arcLeft + arcSize, arcTop + arcSize)

        // Rebuilt on every measure pass, so the gradient length follows the current measuredWidth.
        if (backColors.size > 1) {
            backPaint.shader = LinearGradient(
                0f, 0f, 0f, measuredWidth.toFloat(),
                backColors, null, Shader.TileMode.MIRROR
            )
        }

        if (progColors.size > 1) {
            progPaint.shader = LinearGradient(
                0f, 0f, 0f, measuredWidth.toFloat(),
                progColors, null, Shader.TileMode.MIRROR
            )
        }
    }

    fun setBackColor(@ColorRes colorResId: Int) {
        backPaint.color = ContextCompat.getColor(context, colorResId)

        invalidate()
    }

    /**
     * Width is in pixels. arcBounds is sized in onMeasure, so the new width changes how the arc
     * fits only after the next measure pass.
     */
    fun setBackWidth(width: Int) {
        backPaint.strokeWidth = width.toFloat()

        invalidate()
    }

    fun setProgColor(@ColorRes colorResId: Int) {
        progPaint.color = ContextCompat.getColor(context, colorResId)
        // Clearing the shader lets the solid color show; a shader that is still set would replace
        // the color when painting.
        progPaint.shader = null

        invalidate()
    }

    fun setProgWidth(width: Int) {
        progPaint.strokeWidth = width.toFloat()

        invalidate()
    }

    fun setBackColor(@ColorRes colorResIds: IntArray) {
        // Fewer than two colors cannot form a LinearGradient, so the call is ignored and the
        // previous colors stay.
        if (colorResIds.size < 2) {
            return
        }

        // Stored so that onMeasure can rebuild the shader with the same colors at the new size.
        backColors = IntArray(colorResIds.size)
        for (index in colorResIds.indices) {
            backColors[index] = ContextCompat.getColor(context, colorResIds[index])
        }

        backPaint.shader = LinearGradient(
            0f, 0f, 0f, measuredWidth.toFloat(),
            backColors, null, Shader.TileMode.MIRROR
        )

        invalidate()
    }

    fun setProgColor(@ColorRes colorResIds: IntArray) {
        if (colorResIds.size < 2) {
            return
        }

        // Same rule as the background version: at least two colors are required, and they are kept
        // for onMeasure.
        progColors = IntArray(colorResIds.size)
        for (index in colorResIds.indices) {
            progColors[index] = ContextCompat.getColor(context, colorResIds[index])
        }

        progPaint.shader = LinearGradient(
            0f, 0f, 0f, measuredWidth.toFloat(),
            progColors, null, Shader.TileMode.MIRROR
        )

        invalidate()
    }


}
