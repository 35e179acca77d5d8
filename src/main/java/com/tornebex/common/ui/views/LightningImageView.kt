/*
 * Draws the image and, while running, sweeps a diagonal gradient band across it by moving the
 * shader's local matrix on every animation frame and painting a full-view rectangle over the
 * image. The gradient, paint blend mode and matrix are built once, on the first non-zero size in
 * onSizeChanged, and onDraw adds nothing until then. One ValueAnimator drives the band's offsets
 * over 1500 ms. startShimmer and stopShimmer switch the requested state; detaching ends the
 * animator, and reattaching restarts it when that state is still on.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

class LightningImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var rect: Rect
    private lateinit var paint: Paint
    private var shader: Shader? = null
    private var matrix: Matrix? = null

    /**
     * Size taken from the first non-zero onSizeChanged; both the gradient geometry and the
     * per-frame offsets use it, and it shadows the View's own width and height.
     */
    private var width = 0
    private var height = 0
    private var translateX = 0f
    private var translateY = 0f

    private lateinit var valueAnimator: ValueAnimator

    /**
     * Requested shimmer state, kept apart from valueAnimator.isRunning so it survives detach and
     * can restart the animator on reattach.
     */
    var isRunning = false
        private set

    /**
     * Read only while setupAnimator runs during construction, so changing it later does not alter
     * auto-start or repeat behaviour.
     */
    var autoRun = true

    init {
        initPaints()
    }

    private fun initPaints() {
        rect = Rect()
        paint = Paint()
        setupAnimator()
    }

    /**
     * 初始化动画
     */
    private fun setupAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 1500L

        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
            val value = valueAnimator.animatedValue as Float
            val width = width

            // Maps progress 0..1 to an X offset from -2·width to +2·width and a Y offset from 0 to
            // height; with width 100, value 0.5 gives translateX 0.
            translateX = 4 * width * value - width * 2
            translateY = height * value

            // Before the first sized layout, matrix and shader are null, so these calls do nothing
            // and invalidate only redraws the plain image.
            matrix?.setTranslate(translateX, translateY)
            shader?.setLocalMatrix(matrix)
            this@LightningImageView.invalidate()
        }

        if (autoRun) {
            // Repeats forever only in auto-run mode; otherwise each start runs one 1500 ms pass.
            valueAnimator.repeatCount = ValueAnimator.INFINITE

            val observer = viewTreeObserver

            if (observer.isAlive) {
                observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val observer1 = viewTreeObserver

                        if (observer1.isAlive) {
                            // Removes itself so the animator is started on the first layout only.
                            observer1.removeOnGlobalLayoutListener(this)
                        }

                        isRunning = true
                        valueAnimator.start()
                    }
                })
            }
        }
    }

    fun startShimmer() {
        if (isRunning.not()) {
            isRunning = true
            valueAnimator.start()
        }
    }

    fun stopShimmer() {
        if (isRunning) {
            isRunning = false
            valueAnimator.cancel()
            // Redraws without the band, because onDraw checks isRunning.
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resumes the animation that was ended when the view was detached.
        if (isRunning && !valueAnimator.isRunning) {
            valueAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (valueAnimator.isRunning) {
            // end() stops the animator but leaves isRunning set, so onAttachedToWindow can resume
            // it.
            valueAnimator.end()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // matrix is non-null only after onSizeChanged has set up the shader on the paint.
        if (isRunning && matrix != null) {
            canvas.drawRect(rect, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Keeps the overlay rectangle at the current full view size on every measure.
        rect[0, 0, getWidth()] = getHeight()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Setup runs once; if the first reported width is 0, it is retried on the next size
        // change, but later resizes keep the original gradient.
        if (width == 0) {
            width = getWidth()
            height = getHeight()

            if (width > 0) {
                shader = LinearGradient(
                    0f, 0f, width / 2f, height.toFloat(), intArrayOf(
                        0x00FFFFFF, 0x73FFFFFF, 0x00FFFFFF, -0x66000001, 0x00FFFFFF
                    ), floatArrayOf(0.2f, 0.35f, 0.6f, 0.7f, 1f), Shader.TileMode.CLAMP
                )
                paint.shader = shader
                // LIGHTEN keeps the lighter colour per channel, so the band can only brighten the
                // image under it.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
                matrix = Matrix()
                // Starts the band two widths to the left, off the visible area.
                matrix!!.setTranslate(width * -2f, height.toFloat())
                shader?.setLocalMatrix(matrix)

                rect[0, 0, w] = h
            }
        }
    }
}
