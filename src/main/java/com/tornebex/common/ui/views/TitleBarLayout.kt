/*
 * A title bar view that inflates one fixed layout (a status-bar spacer, a bar with a left icon,
 * centred title, right icon and right text, and a bottom divider) and styles it once from XML
 * attributes. The binding is inflated lazily, but its first use is `addView` in `init`, so
 * inflation happens during construction. `init` then reads the `TypedArray` top to bottom: first
 * it decides which sections show, then it styles each child only when the bar itself is visible,
 * and last it styles the divider. Most dimension attributes use -1 as an "absent" sentinel, so
 * anything left unset keeps the value from the inflated layout. After construction, callers reach
 * the children through the `set*` methods to change content or attach click handlers.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.databinding.ViewTitleBarLayoutBinding
import com.tornebex.common.ext.appColor
import com.tornebex.common.ext.getStatusBarHeight
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.pt2px
import com.tornebex.common.ext.setBold
import com.tornebex.common.ext.setTextSizeWithUnit
import com.welsalix.databinding.delegate.inflateBinding
import com.welsalix.fly.ext.setOnSingleClickListener

class TitleBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These integers are the values the styleable attributes carry; `init` compares against them
     * directly, so changing a number here changes how existing XML is read.
     */
    companion object {
        // 显示状态栏 View + 标题栏（默认）
        const val VISIBLE_NONE = 0

        // 只显示状态栏 View
        const val VISIBLE_STATUS_BAR = 1

        // 只显示标题栏 View
        const val VISIBLE_TITLE_BAR_TEXT = 2

        // 左对齐
        const val GRAVITY_START = 1

        //右对齐
        const val GRAVITY_END = 2

        //顶部对齐
        const val GRAVITY_TOP = 3

        //底部对齐
        const val GRAVITY_BOTTOM = 4

        //居中
        const val GRAVITY_CENTER = 5

        //横向居中
        const val GRAVITY_CENTER_VERTICAL = 6

        //纵向居中
        const val GRAVITY_LEFT = 7
    }

    /**
     * The `!!` turns a null result from `inflateBinding` into a `NullPointerException` during
     * construction rather than later; every child accessor below goes through this single binding
     * instance.
     */
    private val binding by lazy {
        inflateBinding<ViewTitleBarLayoutBinding>(R.layout.view_title_bar_layout)!!
    }

    /**
     * Runs `block` with the left icon as receiver, for example `setIvLeft { setImageResource(id)
     * }`; because `init` has already run, anything set here overrides the attribute-driven
     * styling.
     */
    fun setIvLeft(block: AppCompatImageView.() -> Unit) {
        binding.titleBarIvLeft.block()
    }

    /**
     * The listener wrapper forwards the clicked view unchanged, so `onClick` receives the left
     * icon itself.
     */
    fun setIvLeftClick(onClick: (View) -> Unit) {
        binding.titleBarIvLeft.setOnSingleClickListener { onClick.invoke(it) }
    }

    /**
     * Same receiver pattern as `setIvLeft`, applied to the right icon.
     */
    fun setIvRight(block: AppCompatImageView.() -> Unit) {
        binding.titleBarIvRight.block()
    }

    fun setIvRightClick(onClick: (View) -> Unit) {
        binding.titleBarIvRight.setOnSingleClickListener { onClick.invoke(it) }
    }

    /**
     * Gives direct access to the right text view, for example to change its text after an
     * attribute set it.
     */
    fun setTvRight(block: AppCompatTextView.() -> Unit) {
        binding.titleBarTvRight.block()
    }

    fun setTvRightClick(onClick: (View) -> Unit) {
        binding.titleBarTvRight.setOnSingleClickListener { onClick.invoke(it) }
    }

    /**
     * There is no click helper for the title; attach one inside `block` if needed.
     */
    fun setTvTitle(block: AppCompatTextView.() -> Unit) {
        binding.titleBarTvTitle.block()
    }

    init {
        addView(binding.root)

        // The `TypedArray` must stay open until the last read and is released at the end of
        // `init`; every attribute read below happens between these two points.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout)

        //状态栏
        val visibleViewBar = ta.getInt(R.styleable.TitleBarLayout_tbl_visibleViewBar, VISIBLE_NONE)
        // Value 0 or 1 shows the spacer, so 2 hides it; an unrecognised value such as 3 fails both
        // this check and the title-bar check, which hides both sections.
        binding.viewStatusBar.visibility =
            if (visibleViewBar in intArrayOf(VISIBLE_NONE, VISIBLE_STATUS_BAR)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (binding.viewStatusBar.visibility == View.VISIBLE) {
            // The params are mutated and then assigned back, because assigning triggers a new
            // layout pass with the spacer height equal to the status bar.
            binding.viewStatusBar.layoutParams =
                binding.viewStatusBar.layoutParams.apply {
                    height = context.getStatusBarHeight()
                }

            // Guarded by `hasValue`, so the `Color.WHITE` fallback is never used, and without the
            // attribute the background from the layout file stays.
            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_statusBarColor)) {
                val statusBarColor =
                    ta.getColor(R.styleable.TitleBarLayout_tbl_statusBarColor, Color.WHITE)
                binding.viewStatusBar.setBackgroundColor(statusBarColor)
            }
        }

        //标题栏
        binding.titleBarFlTitleBar.visibility =
            if (visibleViewBar in intArrayOf(VISIBLE_NONE, VISIBLE_TITLE_BAR_TEXT)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The styling below only runs for a visible bar; when the bar is hidden, its children keep
        // their layout-file state.
        if (binding.titleBarFlTitleBar.visibility == View.VISIBLE) {
            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_titleBarColor)) {
                val statusBarColor =
                    ta.getColor(R.styleable.TitleBarLayout_tbl_titleBarColor, Color.WHITE)
                binding.titleBarFlTitleBar.setBackgroundColor(statusBarColor)
            }

            //标题栏高度
            val titleBarHeight =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_titleBarHeight, -1)

            // -1 means the attribute is absent, so the layout file's height is kept; a given value
            // such as 48dp on a 3x screen becomes 144px here.
            if (titleBarHeight != -1) {
                binding.titleBarFlTitleBar.layoutParams =
                    binding.titleBarFlTitleBar.layoutParams.apply {
                        height = titleBarHeight
                    }
            }
        }

        //TitleBar 内容
        if (binding.titleBarFlTitleBar.visibility == View.VISIBLE) {
            //左边 ImageView
            binding.titleBarIvLeft.visibility =
                if (ta.getBoolean(R.styleable.TitleBarLayout_tbl_ivLeftVisible, true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Width and height are read only when an icon resource is present, and they default to
            // 0 when the attribute is missing; both values go straight into the `loadImage`
            // options.
            val ivLeftIcon =
                ta.getResourceId(R.styleable.TitleBarLayout_tbl_ivLeftIcon, -1)
            if (ivLeftIcon != -1) {
                val imgWidth =
                    ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivLeftWidth, 0)
                val imgHeight =
                    ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivLeftHeight, 0)
                binding.titleBarIvLeft.loadImage(ivLeftIcon) {
                    options {
                        size(imgWidth, imgHeight)
                    }
                }
            }

            // The tint is applied as a colour filter on the drawn image, not as a background.
            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_ivLeftColor)) {
                binding.titleBarIvLeft.setColorFilter(
                    ta.getColor(
                        R.styleable.TitleBarLayout_tbl_ivLeftColor,
                        Color.WHITE
                    )
                )
            }

            val ivLeftMarginStart =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivLeftMarginStart, -1)

            // The safe cast makes this a no-op when the icon's params are not
            // `MarginLayoutParams`; assigning the same object back makes the margin take effect.
            if (ivLeftMarginStart != -1) {
                (binding.titleBarIvLeft.layoutParams as? MarginLayoutParams?)?.let {
                    it.marginStart = ivLeftMarginStart
                    binding.titleBarIvLeft.layoutParams = it
                }
            }

            val ivLeftPaddingLeft =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivLeftPaddingLeft, -1)

            // Left and right padding are separate calls, and the second call reads `paddingLeft`
            // back, so setting both keeps both: 8px left and 4px right gives (8, top, 4, bottom).
            // These are physical left and right, not start and end.
            if (ivLeftPaddingLeft != -1) {
                binding.titleBarIvLeft.setPadding(
                    ivLeftPaddingLeft,
                    binding.titleBarIvLeft.paddingTop,
                    binding.titleBarIvLeft.paddingRight,
                    binding.titleBarIvLeft.paddingBottom
                )
            }

            val ivLeftPaddingRight =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivLeftPaddingRight, -1)

            if (ivLeftPaddingRight != -1) {
                binding.titleBarIvLeft.setPadding(
                    binding.titleBarIvLeft.paddingLeft,
                    binding.titleBarIvLeft.paddingTop,
                    ivLeftPaddingRight,
                    binding.titleBarIvLeft.paddingBottom
                )
            }

            //中间 TextView
            binding.titleBarTvTitle.visibility =
                if (ta.getBoolean(R.styleable.TitleBarLayout_tbl_tvTitleVisible, true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The title is replaced only when the attribute exists; otherwise the layout's own
            // text remains.
            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_tvTitle)) {
                binding.titleBarTvTitle.text = ta.getString(R.styleable.TitleBarLayout_tbl_tvTitle)
            }

            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_tvTitleColor)) {
                binding.titleBarTvTitle.setTextColor(
                    ta.getColor(
                        R.styleable.TitleBarLayout_tbl_tvTitleColor,
                        Color.WHITE
                    )
                )
            }

            val tvTitleSize =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvTitleSize, -1)

            // The pixel size is passed as a float to `setTextSizeWithUnit`; that extension decides
            // which unit it applies.
            if (tvTitleSize != -1) {
                binding.titleBarTvTitle.setTextSizeWithUnit(tvTitleSize.toFloat())
            }

            // `setBold` is always called, with false when the attribute is absent.
            binding.titleBarTvTitle.setBold(
                ta.getBoolean(R.styleable.TitleBarLayout_tbl_tvTitleBold, false)
            )

            // With no attribute the default is `GRAVITY_CENTER`, which has no branch of its own
            // and so reaches `else`, giving `Gravity.CENTER`.
            val tvTitleGravity =
                ta.getInteger(R.styleable.TitleBarLayout_tbl_tvTitleGravity, GRAVITY_CENTER)

            // Each code maps to one `Gravity` constant as written: 6 gives `CENTER_HORIZONTAL`, 7
            // gives `CENTER_VERTICAL`, and 5 or any unlisted value gives `CENTER`.
            val gravity = when (tvTitleGravity) {
                GRAVITY_START -> Gravity.START
                GRAVITY_END -> Gravity.END
                GRAVITY_TOP -> Gravity.TOP
                GRAVITY_BOTTOM -> Gravity.BOTTOM
                GRAVITY_CENTER_VERTICAL -> Gravity.CENTER_HORIZONTAL
                GRAVITY_LEFT -> Gravity.CENTER_VERTICAL
                else -> Gravity.CENTER
            }
            binding.titleBarTvTitle.run {
                // `LayoutParams` here resolves to `FrameLayout.LayoutParams`, so this sets the
                // title's position inside its parent (layout gravity, not text gravity); the hard
                // cast throws `ClassCastException` if the parent is not a `FrameLayout`.
                layoutParams = (layoutParams as LayoutParams).apply {
                    this.gravity = gravity
                }
            }

            val tvTitleMarginStart =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvTitleMarginStart, -1)

            // Works like the left icon's margin: it is skipped silently when the params cannot
            // carry margins.
            if (tvTitleMarginStart != -1) {
                (binding.titleBarTvTitle.layoutParams as? MarginLayoutParams?)?.let {
                    it.marginStart = tvTitleMarginStart
                    binding.titleBarTvTitle.layoutParams = it
                }
            }

            // 右边 ImageView
            binding.titleBarIvRight.visibility =
                if (ta.getBoolean(R.styleable.TitleBarLayout_tbl_ivRightVisible, true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            val ivRightIcon =
                ta.getResourceId(R.styleable.TitleBarLayout_tbl_ivRightIcon, -1)

            // The right icon uses the same rule as the left one: width and height default to 0 and
            // are read only when an icon resource is given.
            if (ivRightIcon != -1) {
                val imgWidth =
                    ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivRightWidth, 0)
                val imgHeight =
                    ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivRightHeight, 0)
                binding.titleBarIvRight.loadImage(ivRightIcon) {
                    options {
                        size(imgWidth, imgHeight)
                    }
                }
            }

            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_ivRightColor)) {
                binding.titleBarIvRight.setColorFilter(
                    ta.getColor(
                        R.styleable.TitleBarLayout_tbl_ivRightColor,
                        Color.WHITE
                    )
                )
            }

            val ivRightMarginEnd =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivRightMarginEnd, -1)

            // The right-side views take an end margin instead of a start margin, which pushes them
            // inward from the trailing edge.
            if (ivRightMarginEnd != -1) {
                (binding.titleBarIvRight.layoutParams as? MarginLayoutParams?)?.let {
                    it.marginEnd = ivRightMarginEnd
                    binding.titleBarIvRight.layoutParams = it
                }
            }

            val ivRightPaddingLeft =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivRightPaddingLeft, -1)

            // As on the left icon, the right-padding call further down reads this updated left
            // padding back, so the two attributes combine.
            if (ivRightPaddingLeft != -1) {
                binding.titleBarIvRight.setPadding(
                    ivRightPaddingLeft,
                    binding.titleBarIvRight.paddingTop,
                    binding.titleBarIvRight.paddingRight,
                    binding.titleBarIvRight.paddingBottom
                )
            }

            val ivRightPaddingRight =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_ivRightPaddingRight, -1)

            if (ivRightPaddingRight != -1) {
                binding.titleBarIvRight.setPadding(
                    binding.titleBarIvRight.paddingLeft,
                    binding.titleBarIvRight.paddingTop,
                    ivRightPaddingRight,
                    binding.titleBarIvRight.paddingBottom
                )
            }

            //右边 TextView
            binding.titleBarTvRight.visibility =
                if (ta.getBoolean(R.styleable.TitleBarLayout_tbl_tvRightVisible, true)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The right text changes only when the attribute is present, like the title.
            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_tvRight)) {
                binding.titleBarTvRight.text = ta.getString(R.styleable.TitleBarLayout_tbl_tvRight)
            }

            if (ta.hasValue(R.styleable.TitleBarLayout_tbl_tvRightColor)) {
                binding.titleBarTvRight.setTextColor(
                    ta.getColor(
                        R.styleable.TitleBarLayout_tbl_tvRightColor,
                        Color.WHITE
                    )
                )
            }

            val tvRightSize =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvRightSize, -1)

            // The same pixel-to-float path as the title size.
            if (tvRightSize != -1) {
                binding.titleBarTvRight.setTextSizeWithUnit(tvRightSize.toFloat())
            }

            // Like the title, `setBold` is always called here, with false by default.
            binding.titleBarTvRight.setBold(
                ta.getBoolean(R.styleable.TitleBarLayout_tbl_tvRightBold, false)
            )

            val tvRightMarginEnd =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvRightMarginEnd, -1)

            // Skipped when the text view's params are not `MarginLayoutParams`.
            if (tvRightMarginEnd != -1) {
                (binding.titleBarTvRight.layoutParams as? MarginLayoutParams?)?.let {
                    it.marginEnd = tvRightMarginEnd
                    binding.titleBarTvRight.layoutParams = it
                }
            }

            val tvRightPaddingLeft =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvRightPaddingLeft, -1)

            // The left value is written first so the right-padding call below preserves it.
            if (tvRightPaddingLeft != -1) {
                binding.titleBarTvRight.setPadding(
                    tvRightPaddingLeft,
                    binding.titleBarTvRight.paddingTop,
                    binding.titleBarTvRight.paddingRight,
                    binding.titleBarTvRight.paddingBottom
                )
            }

            val tvRightPaddingRight =
                ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_tvRightPaddingRight, -1)

            if (tvRightPaddingRight != -1) {
                binding.titleBarTvRight.setPadding(
                    binding.titleBarTvRight.paddingLeft,
                    binding.titleBarTvRight.paddingTop,
                    tvRightPaddingRight,
                    binding.titleBarTvRight.paddingBottom
                )
            }
        }

        // 底部线 View
        binding.viewLineBot.visibility =
            if (ta.getBoolean(R.styleable.TitleBarLayout_tbl_lineBotVisible, false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The divider is styled outside the title-bar check, so it can show even when the bar is
        // hidden; it is hidden unless `tbl_lineBotVisible` is true, and it always receives a
        // colour, falling back to the app colour `color_f2f2f2`.
        binding.viewLineBot.setBackgroundColor(
            ta.getColor(
                R.styleable.TitleBarLayout_tbl_lineBotColor,
                R.color.color_f2f2f2.appColor
            )
        )
        // The default thickness is 1.pt2px(), one pt converted to pixels, and it is always written
        // to the line's layout params.
        val lineBotHeight =
            ta.getDimensionPixelSize(R.styleable.TitleBarLayout_tbl_lineBotHeight, 1.pt2px())
        // The height is overwritten unconditionally, so the divider height in the layout file
        // never survives construction.
        binding.viewLineBot.layoutParams =
            binding.viewLineBot.layoutParams.apply {
                height = lineBotHeight
            }

        // `recycle` comes after the last read; moving any `ta` access below this line would read
        // from a released array.
        ta.recycle()
    }
}
