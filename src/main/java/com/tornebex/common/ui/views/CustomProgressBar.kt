/*
 * Draws a horizontal progress bar: a rounded "reached" bar covering progress/max of the padded
 * width, a rounded "unreached" bar for the rest, and optionally a percentage label between them.
 * Sizes, colours, the label unit, the gap and the initial max/progress are read once from XML
 * attributes in init. Each onDraw first recomputes all geometry through drawText, then paints the
 * bars, so the rectangles and flags are only valid during a draw. Gradient shaders are rebuilt on
 * every draw from colour arrays when more than one colour was supplied, and max/progress survive
 * recreation through a Bundle.
 */
package com.tornebex.common.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.content.Context
import com.tornebex.common.R
import com.tornebex.common.ext.pt2px
import kotlin.math.max
import kotlin.math.min

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /* 未达到部分进度条高度 */
    private val unreachedBarHeight: Float
    /**
     * Set to half the unreached height in init, so the rounded rect has semicircular ends.
     */
    private val unreachedBarRadius: Float

    /* 未达到部分进度条颜色 */
    private val unreachedBarColor: Int

    /* 达到部分进度条高度 */
    private val reachedBarHeight: Float
    /**
     * Half of reachedBarHeight, giving the reached bar capsule-shaped ends.
     */
    private val reachedBarRadius: Float

    /* 达到部分进度条颜色 */
    private val reachedBarColor: Int

    /* 进度文字尺寸 */
    private val textSize: Int

    /* 进度文字颜色 */
    private val textColor: Int

    /* 进度文字单位 */
    private var textUnit: String

    /* 偏移量 */
    private val offset: Float

    /* 是否显示进度文字 */
    private val textVisible: Boolean

    /* 最大进度 */
    var max = 100f
        set(value) {
            // Non-positive values are ignored, so the divisions by max in the layout code never
            // divide by zero; progress is not re-clamped when max shrinks.
            if (value > 0) {
                field = value
                invalidate()
            }
        }

    /* 当前进度 */
    var progress = 0f
        set(value) {
            // Clamps against the current max, e.g. with max 100 a value of 150 becomes 100 and -5
            // becomes 0.
            field = when {
                value < 0 -> {
                    0f
                }
                value > max -> {
                    max
                }
                else -> {
                    value
                }
            }
            invalidate()
        }

    /**
     * Null means the paint's solid colour is used; two or more colours here make each draw install
     * a LinearGradient instead.
     */
    private var reachedBarColors: IntArray? = null
    private var unreachedBarColors: IntArray? = null

    /**
     * Created on first access, which happens after init has assigned unreachedBarColor, so the
     * attribute colour is picked up.
     */
    private val unreachedBarPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = unreachedBarColor
        }
    }
    private val unreachedBarRectF by lazy {
        RectF()
    }

    private val reachedBarPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = reachedBarColor
        }
    }
    private val reachedBarRectF by lazy {
        RectF()
    }

    /**
     * Rebuilt by updateText on every draw while the label is visible.
     */
    private var text: String? = null
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@CustomProgressBar.textSize.toFloat()
            color = textColor
        }
    }

    /**
     * Label position, computed in updateText and consumed by drawText in the same pass.
     */
    private var textX = 0f
    private var textY = 0f

    /**
     * Both flags are set only by updateText; when the label is hidden they keep their last values.
     */
    private var hasReachedBar = true
    private var hasUnreachedBar = true

    /**
     * 进度条是否纵向渐变
     */
    private var gradientVertical = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)
        unreachedBarHeight = typedArray.getDimension(
            R.styleable.CustomProgressBar_tpb_unreachedBarHeight,
            12f.pt2px()
        )
        unreachedBarRadius = unreachedBarHeight / 2
        unreachedBarColor = typedArray.getColor(
            R.styleable.CustomProgressBar_tpb_unreachedBarColor,
            Color.RED
        )
        reachedBarHeight = typedArray.getDimension(
            R.styleable.CustomProgressBar_tpb_reachedBarHeight,
            12f.pt2px()
        )
        reachedBarRadius = reachedBarHeight / 2
        reachedBarColor = typedArray.getColor(
            R.styleable.CustomProgressBar_tpb_reachedBarColor,
            Color.RED
        )
        textSize = typedArray.getDimension(
            R.styleable.CustomProgressBar_tpb_textSize,
            14f.pt2px()
        ).toInt()
        textColor = typedArray.getColor(
            R.styleable.CustomProgressBar_tpb_textColor,
            Color.RED
        )
        // A missing unit attribute falls back to "" so the label is just the number.
        textUnit = typedArray.getString(R.styleable.CustomProgressBar_tpb_textUnit) ?: ""
        offset = typedArray.getDimension(
            R.styleable.CustomProgressBar_tpb_offset,
            2f.pt2px()
        )
        textVisible = typedArray.getBoolean(
            R.styleable.CustomProgressBar_tpb_textVisible,
            false
        )
        // Goes through the setter, so a non-positive attribute leaves the default 100; max is set
        // before progress so the progress clamp uses the attribute max.
        max = typedArray.getFloat(R.styleable.CustomProgressBar_tpb_maxProgress, max)
        progress = typedArray.getFloat(R.styleable.CustomProgressBar_tpb_currentProgress, progress)
        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle()
    }

    /**
     * 设置进度条是否纵向渐变
     */
    fun setGradientVertical(gradientVertical: Boolean) {
        // Does not invalidate; the new direction applies on the next draw.
        this.gradientVertical = gradientVertical
    }

    /**
     * 设置达到部分进度条颜色
     */
    fun setReachedBarColor(vararg barColor: Int) {
        // One colour updates the paint and redraws; several colours are kept for the gradient
        // without a redraw; an empty call does nothing.
        if (barColor.size == 1) {
            reachedBarPaint.color = barColor[0]
            invalidate()
        } else if (barColor.size > 1) {
            reachedBarColors = barColor
        }
    }

    /**
     * 设置未达到部分进度条颜色
     */
    fun setUnreachedBarColor(vararg barColor: Int) {
        if (barColor.size == 1) {
            unreachedBarPaint.color = barColor[0]
            invalidate()
        } else if (barColor.size > 1) {
            unreachedBarColors = barColor
        }
    }

    /**
     * 绘制未达到部分进度条
     */
    private fun drawUnreachedBar(canvas: Canvas) {
        if (hasUnreachedBar) {
            updateUnreachedBarShader()
            canvas.drawRoundRect(
                unreachedBarRectF,
                unreachedBarRadius,
                unreachedBarRadius,
                unreachedBarPaint
            )
        }
    }

    /**
     * 不显示文字时更新进度条矩形
     */
    private fun updateReachedBarRect() {
        // Layout used when the label is hidden, e.g. width 300, paddings 10, max 100, progress 40
        // gives right = 280 / 100 * 40 + 10 = 122.
        reachedBarRectF.apply {
            left = paddingLeft.toFloat()
            top = 0f
            right =
                (width - paddingLeft - paddingRight) / max * progress + paddingLeft
            bottom = reachedBarHeight
        }
        // The unreached rect spans the whole track and is vertically centred on the reached bar's
        // midline, so the reached bar drawn after it covers its left part.
        unreachedBarRectF.apply {
            left = if (textVisible) {
                reachedBarRectF.right
            } else {
                paddingLeft.toFloat()
            }
            top = (reachedBarHeight - unreachedBarHeight) / 2
            right = (width - paddingRight).toFloat()
            bottom = (reachedBarHeight + unreachedBarHeight) / 2
        }
    }

    /**
     * 更新显示文字
     */
    private fun updateText() {
        // Percentage truncated toward zero, e.g. progress 45 with max 200 gives 22 followed by the
        // unit.
        text = "${(progress * 100f / max).toInt()}$textUnit"
        // When the text is taller than the bar, bars are centred around baselineOffset / 2 and the
        // text baseline sits at baselineOffset.
        val isTextAboveBar = textSize > reachedBarHeight
        val baselineOffset = getBaselineOffset(textPaint)
        val textWidth = textPaint.measureText(text)

        textY = if (isTextAboveBar) {
            baselineOffset
        } else {
            // Puts the glyphs' vertical centre on the bar's midline, because ascent is negative
            // and (descent + ascent) / 2 is the offset from baseline to centre.
            reachedBarRadius - (textPaint.descent() + textPaint.ascent()) / 2f
        }

        // At zero progress no reached bar is drawn and the label starts at the left padding.
        if (progress == 0f) {
            hasReachedBar = false
            textX = paddingLeft.toFloat()
        } else {
            hasReachedBar = true
            reachedBarRectF.apply {
                left = paddingLeft.toFloat()
                top = if (isTextAboveBar) {
                    (baselineOffset - reachedBarHeight) / 2f
                } else {
                    0f
                }
                // The bar stops offset short of the progress point and textX is set back to that
                // point, leaving a gap of offset before the label.
                right =
                    (width - paddingLeft - paddingRight) / max * progress - offset + paddingLeft
                bottom = if (isTextAboveBar) {
                    (reachedBarHeight + baselineOffset) / 2f
                } else {
                    reachedBarHeight
                }
            }
            textX = reachedBarRectF.right + offset
        }

        // Keeps the label inside the right padding, e.g. width 300, paddingRight 10, text 40 wide
        // gives textX 250 and the bar ends at 250 - offset.
        if (textX + textWidth >= width - paddingRight) {
            textX = width - paddingRight - textWidth
            reachedBarRectF.right = textX - offset
        }

        // The unreached bar starts offset after the label; if that is already at or past the right
        // edge it is skipped.
        val unreachedBarStart = textX + textWidth + offset
        if (unreachedBarStart >= width - paddingRight) {
            hasUnreachedBar = false
        } else {
            hasUnreachedBar = true
            unreachedBarRectF.left = unreachedBarStart
            unreachedBarRectF.top = if (isTextAboveBar) {
                (baselineOffset - unreachedBarHeight) / 2f
            } else {
                (reachedBarHeight - unreachedBarHeight) / 2f
            }
            unreachedBarRectF.right = (width - paddingRight).toFloat()
            unreachedBarRectF.bottom = if (isTextAboveBar) {
                (baselineOffset + unreachedBarHeight) / 2f
            } else {
                (reachedBarHeight + unreachedBarHeight) / 2f
            }
        }
    }

    /**
     * 绘制达到部分进度条
     */
    private fun drawReachedBar(canvas: Canvas) {
        // Geometry comes from updateText or updateReachedBarRect, which drawText runs first in
        // onDraw.
        if (hasReachedBar) {
            updateReachedBarShader()
            canvas.drawRoundRect(
                reachedBarRectF,
                reachedBarRadius,
                reachedBarRadius,
                reachedBarPaint
            )
        }
    }

    /**
     * 绘制显示文字
     */
    private fun drawText(canvas: Canvas) {
        // Besides drawing, this performs the layout for both bars, so it must run before them.
        if (textVisible) {
            updateText()
            // text was just assigned by updateText, so it is non-null here.
            canvas.drawText(text!!, textX, textY, textPaint)
        } else {
            updateReachedBarRect()
        }
    }

    /**
     * 计算文字的基线偏移量，确保文字绘制在正确的位置。
     *
     * @param paint 用于绘制文字的画笔，它不应该为空。
     * @return 返回文字的基线偏移量，以像素为单位。
     */
    private fun getBaselineOffset(paint: Paint): Float {
        // 该方法通过获取画笔的文本大小、底部的度量值以及内边距的值来计算文字的基线偏移量。
        // 计算公式为：文本大小 - 底部度量值 - 上内边距。
        return paint.textSize - paint.fontMetrics.descent - paddingTop
    }

    /**
     * 测量视图的尺寸。
     * 根据视图的模式和尺寸规范，计算视图的最终尺寸。
     * 如果视图的模式不是精确的，则会计算一个合适的尺寸。
     *
     * @param measureSpec 测量规范，包含了尺寸和模式信息。
     * @param isWidth 是否为宽度测量，true表示宽度，false表示高度。
     * @return 返回计算得到的尺寸。
     */
    private fun measureSize(measureSpec: Int, isWidth: Boolean): Int {
        // EXACTLY keeps the given size; AT_MOST takes the larger of desire and size for width, so
        // the bar fills available width, and the smaller for height; any other mode uses desire.
        val mode = MeasureSpec.getMode(measureSpec)
        var size = MeasureSpec.getSize(measureSpec)

        val padding =
            if (isWidth) (paddingLeft + paddingRight) else (paddingTop + paddingBottom)

        if (mode != MeasureSpec.EXACTLY) {
            val desire =
                (if (isWidth) suggestedMinimumWidth else suggestedMinimumHeight) + padding
            size = when (mode) {
                // e.g. AT_MOST width 1080 with desire 20 gives 1080, while AT_MOST height 500 with
                // desire 30 gives 30.
                MeasureSpec.AT_MOST -> if (isWidth) max(desire, size) else min(desire, size)
                else -> desire
            }
        }

        return size
    }

    /**
     * 应用操作到达到部分的画笔。
     * 通过提供一个lambda表达式，用户可以在不直接访问私有变量的情况下，对reachedBarPaint进行修改。
     *
     * @param block lambda表达式，接收当前对象和reachedBarPaint作为参数。
     * 示例：
     *     myView.applyToReachedBarPaint { view, paint ->
     *          paint.strokeWidth = 5f
     *          paint.color = Color.RED
     *          // 更多的画笔操作可以在这里进行
     *      }
     */
    fun applyToReachedBarPaint(block: (CustomProgressBar, Paint) -> Unit) {
        // The paint is handed over directly; no invalidate follows, and a gradient set by colours
        // replaces any shader installed here on the next draw.
        block(this, reachedBarPaint)
    }

    /**
     * 应用操作到未达到部分的画笔。
     * 通过提供一个lambda表达式，用户可以在不直接访问私有变量的情况下，对unreachedBarPaint进行修改。
     *
     * @param block lambda表达式，接收当前对象和unreachedBarPaint作为参数。
     * 示例：
     *     myView.applyToUnreachedBarPaint { view, paint ->
     *          paint.textSize = 12f
     *          // 更多的画笔操作可以在这里进行
     *      }
     */
    fun applyToUnreachedBarPaint(block: (CustomProgressBar, Paint) -> Unit) {
        block(this, unreachedBarPaint)
    }

    /**
     * 更新达到部分进度条渐变效果。
     * 这个方法会根据提供的颜色来创建渐变效果，如果颜色数组不为null。
     */
    private fun updateReachedBarShader() {
        // 检查reachedBarColors是否已经被设置
        reachedBarColors?.let { colors ->
            val shader = if (gradientVertical) {
                // The gradient runs from the top to the bottom of the reached bar on the y axis.
                LinearGradient(
                    0f, reachedBarRectF.top, 0f, reachedBarRectF.bottom,
                    colors, null,
                    Shader.TileMode.CLAMP
                )
            } else {
                // Horizontal gradient from x = 0 to the bar's right end, so the full colour range
                // stretches over the current reached length; CLAMP repeats the end colours beyond
                // it.
                LinearGradient(
                    0f, 0f, reachedBarRectF.right, 0f,
                    colors, null,
                    Shader.TileMode.CLAMP
                )
            }
            reachedBarPaint.shader = shader
        }
    }

    /**
     * 更新未达到部分进度条渐变效果。
     * 这个方法会根据提供的颜色来创建渐变效果，如果颜色数组不为null。
     */
    private fun updateUnreachedBarShader() {
        // 检查unreachedBarColors是否已经被设置
        unreachedBarColors?.let { colors ->
            val shader = if (gradientVertical) {
                // Vertical gradient spans only the unreached rect's own top to bottom.
                LinearGradient(
                    0f, unreachedBarRectF.top, 0f, unreachedBarRectF.bottom,
                    colors, null,
                    Shader.TileMode.CLAMP
                )
            } else {
                // Starts at x = 0 rather than the rect's left edge, so only the part of the
                // gradient from the rect's left onward is visible.
                LinearGradient(
                    0f, 0f, unreachedBarRectF.right, 0f,
                    colors, null,
                    Shader.TileMode.CLAMP
                )
            }
            unreachedBarPaint.shader = shader
        }
    }

    /**
     * 获取推荐的最小高度。
     * 这个方法会比较文字高度、达到部分进度条高度和未达到部分进度条高度，选择其中的最大值，并加上pt2px(1)。
     * 注意：这个方法是对View的getSuggestedMinimumHeight方法的重写，它的基本职责是让View知道自己内容需要的最小空间。
     *
     * @return 返回推荐的最小高度。
     */
    override fun getSuggestedMinimumHeight(): Int {
        // With the label the text extent (baselineOffset) competes with the bar heights; without
        // it only the bars count; 1pt is added on top.
        val height = if (textVisible) {
            getBaselineOffset(textPaint)
        } else {
            0f
        }
        return max(height, max(reachedBarHeight, unreachedBarHeight)).toInt() + 1.pt2px()
    }

    /**
     * 获取建议的最小宽度。
     * 这个方法会返回未达到部分进度条的高度作为建议的最小宽度。
     *
     * @return 建议的最小宽度。
     * 注意：这是对View的getSuggestedMinimumWidth方法的重写。
     */
    override fun getSuggestedMinimumWidth(): Int {
        // Uses the unreached bar's height as the minimum width, so a very narrow view still fits
        // one rounded end.
        return unreachedBarHeight.toInt()
    }

    override fun onDraw(canvas: Canvas) {
        drawText(canvas)

        // With the label the bars do not overlap; without it the full-width unreached track must
        // be drawn first so the reached bar lands on top.
        if (textVisible) {
            drawReachedBar(canvas)
            drawUnreachedBar(canvas)
        } else {
            drawUnreachedBar(canvas)
            drawReachedBar(canvas)
        }
    }

    /**
     * Both dimensions go through measureSize, which adds the matching padding to the suggested
     * minimum.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureSize(widthMeasureSpec, true),
            measureSize(heightMeasureSpec, false)
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // max is restored before progress so the progress setter clamps against the restored
            // max.
            max = state.getFloat(KEY_PROGRESS_MAX)
            progress = state.getFloat(KEY_PROGRESS_CURRENT)
            // The View's own state was nested under KEY_SAVED_INSTANCE by onSaveInstanceState.
            super.onRestoreInstanceState(state.getParcelable(KEY_SAVED_INSTANCE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state together with max and progress so both survive recreation.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(KEY_SAVED_INSTANCE, super.onSaveInstanceState())
            putFloat(KEY_PROGRESS_MAX, max)
            putFloat(KEY_PROGRESS_CURRENT, progress)
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; they must match in
     * both.
     */
    companion object {
        const val KEY_PROGRESS_MAX = "CustomProgressBar_progress_max"
        const val KEY_SAVED_INSTANCE = "CustomProgressBar_saved_instance"
        const val KEY_PROGRESS_CURRENT = "CustomProgressBar_progress_current"
    }
}
