/*
 * Lays out a ViewPager filling the frame, a tab row at the bottom and a divider line just above
 * that row. Attributes are read once in init into fields, and the fluent setters only change those
 * fields. Nothing appears until build, which rebuilds the tabs from titles, sizes the line and
 * pager around the row, installs a pager adapter when pages were given, and selects tab 0. Tab
 * taps go through select, which also moves the pager, while swipes come back through
 * onPageSelected. Both paths end in showSelected, which repaints icons and text colors.
 */
package com.example.gemdungeon.navigation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.gemdungeon.R

/**
 * The home screen's bottom navigation: a row of tabs (icon over title) under a line, and above
 * them the pages, which the tabs switch. It is set up through one chain of setters that ends in
 * [build]; sizes passed to the setters are in dp, and the Easy_* attributes give the defaults.
 */
class EasyNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager
    private val line: View
    private val navigationLayout: LinearLayout
    /**
     * Tab views are kept in title order. showSelected indexes the icon arrays by these positions,
     * so normalIcons and selectIcons need at least as many entries as there are titles.
     */
    private val tabs = mutableListOf<View>()

    private var titles: Array<String> = emptyArray()
    private var normalIcons = IntArray(0)
    private var selectIcons = IntArray(0)
    private var fragments: List<Fragment> = emptyList()
    private var fragmentManager: FragmentManager? = null
    private var scaleType = ImageView.ScaleType.CENTER_INSIDE
    private var smoothScroll = false
    private var iconSize: Int
    /**
     * Stored in pixels: the attribute reader or the dp setter converts the value before storing
     * it.
     */
    private var navigationHeight: Int
    private var navigationBackground: Int
    private var hasPadding: Boolean
    /**
     * Stored in pixels; the attribute default is 1 px, not 1 dp, while the setter converts from
     * dp.
     */
    private var lineHeight: Int
    private val lineColor: Int
    private val tabNormalColor: Int
    private val tabSelectColor: Int
    private val tabTextSize: Float
    private val tabTextTop: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.container_layout, this, true)
        viewPager = findViewById(R.id.vp_layout)
        line = findViewById(R.id.common_horizontal_line)
        navigationLayout = findViewById(R.id.navigation_ll)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EasyNavigationBar)
        // Each default is converted from dp using the view's density: at density 3.0 the 24 dp
        // icon default becomes 72 px.
        iconSize = ta.getDimensionPixelSize(R.styleable.EasyNavigationBar_Easy_tabIconSize, dp(24))
        navigationHeight = ta.getDimensionPixelSize(R.styleable.EasyNavigationBar_Easy_navigationHeight, dp(60))
        navigationBackground = ta.getColor(R.styleable.EasyNavigationBar_Easy_navigationBackground, Color.WHITE)
        hasPadding = ta.getBoolean(R.styleable.EasyNavigationBar_Easy_hasPadding, false)
        lineHeight = ta.getDimensionPixelSize(R.styleable.EasyNavigationBar_Easy_lineHeight, 1)
        lineColor = ta.getColor(R.styleable.EasyNavigationBar_Easy_lineColor, Color.parseColor("#F7F7F7"))
        tabNormalColor = ta.getColor(R.styleable.EasyNavigationBar_Easy_tabNormalColor, Color.parseColor("#666666"))
        tabSelectColor = ta.getColor(R.styleable.EasyNavigationBar_Easy_tabSelectColor, Color.parseColor("#333333"))
        tabTextSize = ta.getDimension(R.styleable.EasyNavigationBar_Easy_tabTextSize, dp(12).toFloat())
        tabTextTop = ta.getDimensionPixelSize(R.styleable.EasyNavigationBar_Easy_tabTextTop, dp(2))
        // Every attribute has already been copied into a field above, because a recycled
        // TypedArray must not be read again.
        ta.recycle()
    }

    /** The tabs' titles, one tab each. */
    fun titleItems(titles: Array<String>) = apply { this.titles = titles }

    /** The icons of the tabs not selected. */
    fun normalIconItems(icons: IntArray) = apply { normalIcons = icons }

    /** The icon of each tab while it is selected. */
    fun selectIconItems(icons: IntArray) = apply { selectIcons = icons }

    /** The icons' width and height, in dp. */
    fun iconSize(size: Int) = apply { iconSize = dp(size) }

    /** The pages, one a tab, in the tabs' order. */
    fun fragmentList(fragments: List<Fragment>) = apply { this.fragments = fragments }

    /** The fragment manager that holds the pages. */
    fun fragmentManager(fragmentManager: FragmentManager) = apply { this.fragmentManager = fragmentManager }

    /** How the icons are scaled. */
    fun scaleType(scaleType: ImageView.ScaleType) = apply { this.scaleType = scaleType }

    /** The height of the tab row, in dp. */
    fun navigationHeight(height: Int) = apply { navigationHeight = dp(height) }

    /** The tab row's background color. */
    fun navigationBackground(color: Int) = apply { navigationBackground = color }

    /** Whether a tap on a tab scrolls to its page rather than jumping there. */
    fun smoothScroll(smooth: Boolean) = apply { smoothScroll = smooth }

    /** Whether the pages end above the tab row rather than going on under it. */
    fun hasPadding(hasPadding: Boolean) = apply { this.hasPadding = hasPadding }

    /** The height of the line over the tabs, in dp; 0 draws none. */
    fun lineHeight(height: Int) = apply { lineHeight = dp(height) }

    /** Builds the tabs, and the pages when a fragment manager and fragments were given; the first tab is selected. */
    fun build() {
        // Clearing the row and the tab list first lets build run again without duplicating tabs.
        navigationLayout.removeAllViews()
        tabs.clear()
        navigationLayout.setBackgroundColor(navigationBackground)
        navigationLayout.layoutParams.height = navigationHeight
        line.setBackgroundColor(lineColor)
        (line.layoutParams as LayoutParams).apply { height = lineHeight; bottomMargin = navigationHeight }
        (viewPager.layoutParams as LayoutParams).bottomMargin = if (hasPadding) navigationHeight + lineHeight else 0
        val inflater = LayoutInflater.from(context)
        titles.forEachIndexed { i, title ->
            val tab = inflater.inflate(R.layout.navigation_tab_layout, navigationLayout, false)
            tab.findViewById<ImageView>(R.id.tab_icon_iv).also {
                it.scaleType = scaleType
                it.layoutParams.width = iconSize
                it.layoutParams.height = iconSize
            }
            tab.findViewById<TextView>(R.id.tab_text_tv).also {
                it.text = title
                // tabTextSize is already in pixels, so the PX unit avoids scaling it a second
                // time.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
                (it.layoutParams as MarginLayoutParams).topMargin = tabTextTop
            }
            tab.setOnClickListener { select(i) }
            // A width of 0 with weight 1 gives every tab an equal share of the row's width.
            navigationLayout.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            tabs += tab
        }
        val fm = fragmentManager
        // Without a fragment manager or pages the pager gets no adapter, and taps only change how
        // the tabs look.
        if (fm != null && fragments.isNotEmpty()) {
            // With this behavior only the visible page is resumed; the other pages are held at
            // most at STARTED.
            viewPager.adapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = fragments.size
                override fun getItem(position: Int) = fragments[position]
            }
            // Swipes reach showSelected through this listener, which keeps the tabs in step with
            // the page without moving the pager again.
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = showSelected(position)
            })
        }
        requestLayout()
        // Selecting tab 0 paints every tab's initial icon and text color.
        select(0)
    }

    private fun select(index: Int) {
        // When the page changes, the listener can repaint as well; showSelected only sets state,
        // so a second run gives the same result.
        if (viewPager.adapter != null) viewPager.setCurrentItem(index, smoothScroll)
        showSelected(index)
    }

    /**
     * Every tab is repainted, not only the old and new ones, so no record of the previous
     * selection is needed.
     */
    private fun showSelected(index: Int) {
        tabs.forEachIndexed { i, tab ->
            val selected = i == index
            tab.isSelected = selected
            tab.findViewById<ImageView>(R.id.tab_icon_iv)
                .setImageResource(if (selected) selectIcons[i] else normalIcons[i])
            tab.findViewById<TextView>(R.id.tab_text_tv)
                .setTextColor(if (selected) tabSelectColor else tabNormalColor)
        }
    }

    /**
     * The result truncates toward zero: 12 dp at density 2.75 gives 33 px, and 1 dp at density
     * 0.75 gives 0.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
