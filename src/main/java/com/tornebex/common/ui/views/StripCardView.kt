package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import com.tornebex.common.R
import com.tornebex.common.databinding.ViewStripCardBinding
import com.tornebex.common.ext.getAppColor
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.pt2px
import com.tornebex.common.ext.setBold
import com.tornebex.common.ext.setTextSizeValue
import com.welsalix.databinding.delegate.o0OoOo0

/**
 * Row view configured entirely from StripCardView XML attributes: optional top and bottom lines,
 * left icon, title, description icon, description text, dot and right icon. Every child is set up
 * once here, and later changes go through the setX lambdas below.
 */
class StripCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated on first access, which is the addView call in init, so the children
     * exist before any attribute is applied to them.
     */
    private val binding by lazy {
        // The non-null assertion throws during construction if inflation yields null, instead of
        // failing later on a child lookup.
        o0OoOo0.OooO0OO<ViewStripCardBinding>(R.layout.view_strip_card)!!
    }

    init {
        addView(binding.root)

        // The typed array is read inside apply and recycled only after every child is configured.
        // No attribute may be read after recycle().
        context.obtainStyledAttributes(attrs, R.styleable.StripCardView).apply {
            //上方线条
            binding.viewTopLine.apply {
                // Both lines are hidden unless the attribute turns them on, while the icons and
                // texts below are shown by default.
                visibility = if (getBoolean(R.styleable.StripCardView_scv_lineTopVisible, false)) View.VISIBLE else View.GONE
                setBackgroundColor(getColor(R.styleable.StripCardView_scv_lineTopColor, getAppColor(R.color.color_f2f2f2)))

                // Line thickness defaults to pt2px(1), so an unset height still draws a one-unit
                // line.
                val lineTopHeight = getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopHeight, pt2px(1))
                updateLayoutParams {
                    height = lineTopHeight
                }

                // -1 marks "attribute absent", so the layout's own margin stays. An explicit
                // margin of -1 pixel cannot be set this way.
                val marginStart = getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopMarginStart, -1)
                if (marginStart != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = marginStart
                        // Params are reassigned so the changed margin is taken up by the next
                        // layout pass.
                        layoutParams = it
                    }
                }
                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_lineTopMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }
            //下方线条
            binding.viewBotLine.apply {
                visibility = if (getBoolean(R.styleable.StripCardView_scv_lineBotVisible, false)) View.VISIBLE else View.GONE
                setBackgroundColor(getColor(R.styleable.StripCardView_scv_lineBotColor, getAppColor(R.color.color_f2f2f2)))

                val lineBotHeight = getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotHeight, pt2px(1))
                updateLayoutParams {
                    height = lineBotHeight
                }

                val marginStart = getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotMarginStart, -1)
                if (marginStart != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = marginStart
                        layoutParams = it
                    }
                }
                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_lineBotMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }

            // 左侧ImageView
            binding.stripCardIvLeft.apply {
                val isVisible = getBoolean(R.styleable.StripCardView_scv_ivLeftVisible, true)
                // A missing icon resource forces the view GONE even when the visible attribute is
                // true, because there would be nothing to show.
                val ivLeftResourceId = getResourceId(R.styleable.StripCardView_scv_ivLeftIcon, -1)
                visibility = if (isVisible && ivLeftResourceId != -1) View.VISIBLE else View.GONE
                // A width or height of 0 is passed through when the attribute is absent, and the
                // loader receives 0 x 0.
                val ivLeftWidth = getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftWidth, 0)
                val ivLeftHeight = getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftHeight, 0)
                // loadImage runs even when the resource id is -1 and the view is GONE.
                loadImage(ivLeftResourceId) {
                    options {
                        this.size(ivLeftWidth, ivLeftHeight)
                    }
                }
                // The tint is applied only when the attribute is present. The Color.WHITE fallback
                // is never used, because the value is guaranteed to exist.
                if (hasValue(R.styleable.StripCardView_scv_ivLeftColor)) {
                    this.setColorFilter(getColor(R.styleable.StripCardView_scv_ivLeftColor, Color.WHITE))
                }

                val marginStart = getDimensionPixelSize(R.styleable.StripCardView_scv_ivLeftMarginStart, -1)
                if (marginStart != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = marginStart
                        layoutParams = it
                    }
                }
            }
            // 标题
            binding.stripCardTvTitle.apply {
                val isVisible = getBoolean(R.styleable.StripCardView_scv_tvTitleVisible, true)
                visibility = if (isVisible) View.VISIBLE else View.GONE
                // Text is replaced only when the attribute exists, so the layout's default text
                // survives otherwise.
                if (hasValue(R.styleable.StripCardView_scv_tvTitle)) {
                    text = getString(R.styleable.StripCardView_scv_tvTitle)
                }
                if (hasValue(R.styleable.StripCardView_scv_tvTitleColor)) {
                    setTextColor(getColor(R.styleable.StripCardView_scv_tvTitleColor, Color.WHITE))
                }
                // The size is read in pixels and applied only when set. The same -1 sentinel as
                // the margins is used here.
                val tvTitleSize = getDimensionPixelSize(R.styleable.StripCardView_scv_tvTitleSize, -1)
                if (tvTitleSize != -1) {
                    setTextSizeValue(tvTitleSize)
                }
                // Bold is always applied, so an absent attribute actively sets the text to
                // non-bold.
                setBold(getBoolean(R.styleable.StripCardView_scv_tvTitleBold, false))


                val marginStart = getDimensionPixelSize(R.styleable.StripCardView_scv_tvTitleMarginStart, -1)
                if (marginStart != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = marginStart
                        layoutParams = it
                    }
                }
            }
            // 描述图标
            binding.stripCardIvDesc.apply {
                val isVisible = getBoolean(R.styleable.StripCardView_scv_ivDescVisible, true)
                val ivDescResourceId = getResourceId(R.styleable.StripCardView_scv_ivDescIcon, -1)
                // Same rule as the left icon: both the flag and a real resource are required for
                // the view to be visible.
                visibility = if (isVisible && ivDescResourceId != -1) View.VISIBLE else View.GONE
                val ivDescWidth = getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescWidth, 0)
                val ivDescHeight = getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescHeight, 0)
                loadImage(ivDescResourceId) {
                    options {
                        this.size(ivDescWidth, ivDescHeight)
                    }
                }
                if (hasValue(R.styleable.StripCardView_scv_ivDescColor)) {
                    this.setColorFilter(getColor(R.styleable.StripCardView_scv_ivDescColor, Color.WHITE))
                }

                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_ivDescMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }
            // 描述
            binding.stripCardTvDesc.apply {
                val isVisible = getBoolean(R.styleable.StripCardView_scv_tvDescVisible, true)
                visibility = if (isVisible) View.VISIBLE else View.GONE
                if (hasValue(R.styleable.StripCardView_scv_tvDesc)) {
                    text = getString(R.styleable.StripCardView_scv_tvDesc)
                }
                if (hasValue(R.styleable.StripCardView_scv_tvDescColor)) {
                    setTextColor(getColor(R.styleable.StripCardView_scv_tvDescColor, Color.WHITE))
                }
                val tvDescSize = getDimensionPixelSize(R.styleable.StripCardView_scv_tvDescSize, -1)
                if (tvDescSize != -1) {
                    setTextSizeValue(tvDescSize)
                }
                setBold(getBoolean(R.styleable.StripCardView_scv_tvDescBold, false))

                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_tvDescMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }
            // 描述图标红点
            binding.stripCardIvDot.apply {
                // Visibility of the dot depends only on its flag and not on whether an image
                // resource is given. A visible dot without a resource shows whatever the layout
                // provides.
                visibility = if (getBoolean(R.styleable.StripCardView_scv_ivDotVisible, false)) View.VISIBLE else View.GONE
                val ivDot = getResourceId(R.styleable.StripCardView_scv_ivDot, -1)
                // Unlike the other icons, the dot image is loaded only when a resource is set.
                if (ivDot != -1) {
                    // The dot is square: one size attribute gives both width and height, for
                    // example 8 px becomes 8 x 8.
                    val ivDotSize = getDimensionPixelSize(R.styleable.StripCardView_scv_ivDotSize, 0)
                    loadImage(ivDot) {
                        options {
                            this.size(ivDotSize, ivDotSize)
                        }
                    }
                }

                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_ivDotMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }
            // 右侧ImageView
            binding.stripCardIvRight.apply {
                val isVisible = getBoolean(R.styleable.StripCardView_scv_ivRightVisible, true)
                val ivRightResourceId = getResourceId(R.styleable.StripCardView_scv_ivRightIcon, -1)
                // Same rule as the left icon: both the flag and a real resource are required for
                // the view to be visible.
                visibility = if (isVisible && ivRightResourceId != -1) View.VISIBLE else View.GONE
                val ivRightWidth = getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightWidth, 0)
                val ivRightHeight = getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightHeight, 0)
                loadImage(ivRightResourceId) {
                    options {
                        this.size(ivRightWidth, ivRightHeight)
                    }
                }
                if (hasValue(R.styleable.StripCardView_scv_ivRightColor)) {
                    this.setColorFilter(getColor(R.styleable.StripCardView_scv_ivRightColor, Color.WHITE))
                }

                val marginEnd = getDimensionPixelSize(R.styleable.StripCardView_scv_ivRightMarginEnd, -1)
                if (marginEnd != -1) {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginEnd = marginEnd
                        layoutParams = it
                    }
                }
            }
        }.recycle()
    }

    /**
     * Each setter runs the lambda with the child view as receiver. For example, setTvTitle { text
     * = "x" } changes only the title.
     */
    fun setIvLeft(block: AppCompatImageView.() -> Unit) = binding.stripCardIvLeft.block()

    fun setTvTitle(block: AppCompatTextView.() -> Unit) = binding.stripCardTvTitle.block()

    /**
     * This targets stripCardViewDesc, a child that no XML attribute configures, so it can only be
     * changed through this call.
     */
    fun setViewDesc(block: View.() -> Unit) = binding.stripCardViewDesc.block()

    fun setIvDesc(block: AppCompatImageView.() -> Unit) = binding.stripCardIvDesc.block()

    fun setTvDesc(block: AppCompatTextView.() -> Unit) = binding.stripCardTvDesc.block()

    fun setIvRight(block: AppCompatImageView.() -> Unit) = binding.stripCardIvRight.block()

    fun setIvDot(block: AppCompatImageView.() -> Unit) = binding.stripCardIvDot.block()
}
