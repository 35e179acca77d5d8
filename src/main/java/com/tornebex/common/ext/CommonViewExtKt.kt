/*
 * Extension helpers that set up Android views in one call. They cover margin params, text size and
 * weight, and wiring a title bar's left icon to back navigation. They also attach a fragment list
 * to a ViewPager2, set up a RecyclerView, run a callback once after layout, find an owner's
 * activity, and make one view the only child of a container. Most setters return the receiver so
 * calls can be chained. addViewSafely clears the target with removeAllChildren before detaching
 * the child with removeFromParent.
 */
package com.tornebex.common.ext

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.ui.views.CustomDivider
import com.tornebex.common.ui.views.TitleBarLayout
import com.welsalix.fly.base.BaseFlyActivity
import com.welsalix.fly.base.BaseFlyFragment
import com.welsalix.fly.ext.setOnSingleClickListener

/************************************* View 扩展 *************************************/

fun View.updateLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    // The block runs only when the current params are MarginLayoutParams; otherwise, including
    // when no params are set yet, nothing changes.
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.block()
        // Assigning the edited object back makes the view request a new layout, which editing its
        // fields alone does not.
        layoutParams = params
    }
}

/**
 * The unit defaults to pixels, so passing 16f without a unit gives 16 px, not 16 sp.
 */
fun <T : TextView> T.setTextSizeWithUnit(textSize: Float, unit: Int = TypedValue.COMPLEX_UNIT_PX): T =
    apply { setTextSize(unit, textSize) }

fun <T : TextView> T.setBold(isBold: Boolean = true): T {
    // Replaces the whole typeface with the default family's bold or normal style, so a custom font
    // set earlier is dropped.
    this.typeface = Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
    return this
}

fun TitleBarLayout.setPageBack(
    isNavigateUp: Boolean = true,
    onClick: () -> Unit = {},
) {
    setIvLeft {
        setOnSingleClickListener {
            // The caller's onClick runs before navigateUp; with isNavigateUp false, only onClick
            // runs.
            onClick()
            if (isNavigateUp) {
                Navigation.findNavController(this).navigateUp()
            }
        }
    }
}

fun ViewPager2.setupViewPager(
    fragment: Fragment,
    fragments: List<Fragment>,
    offscreenCount: Int = fragments.size,
    isSlide: Boolean = false,
    block: ViewPager2.() -> Unit = {}
): ViewPager2 {
    // With isSlide false, swiping is off and pages change only from code.
    this.isUserInputEnabled = isSlide
    // ViewPager2 rejects a limit of zero, so an empty list leaves the default limit; otherwise the
    // default keeps every page alive offscreen.
    if (offscreenCount > 0) {
        offscreenPageLimit = offscreenCount
    }
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size

        // Returns the list's own instance for each position instead of building a new fragment.
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    // block runs after the adapter is set, so it can act on pages, for example by choosing the
    // current item.
    block(this)
    return this
}

fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager = LinearLayoutManager(context),
    adapter: RecyclerView.Adapter<*>,
    itemDecoration: RecyclerView.ItemDecoration = CustomDivider(),
    isScroll: Boolean = true,
    hasFixedSize: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManger
    // Decorations accumulate, so calling this twice on the same RecyclerView adds a second
    // divider.
    this.addItemDecoration(itemDecoration)
    this.setHasFixedSize(hasFixedSize)
    this.adapter = adapter
    // A non-scrolling list leaves scrolling to an enclosing parent and does not take focus.
    if (!isScroll) {
        this.isNestedScrollingEnabled = false
        this.isFocusable = false
    }
    return this
}

fun View.doOnGlobalLayout(onGlobalLayoutListener: () -> Unit) {
    val view = this
    viewTreeObserver.apply {
        if (!isAlive) return
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The observer is read again because the one this was registered on may no longer
                // be alive.
                val observer = view.viewTreeObserver
                if (observer.isAlive) {
                    // Removing itself first means the callback fires once, on the first layout
                    // pass.
                    observer.removeOnGlobalLayoutListener(this)
                }
                onGlobalLayoutListener()
            }
        })
    }
}

/**
 * Plain fragments give their activity, activities return themselves, and any other owner gives
 * null.
 */
fun LifecycleOwner.getContext(): FragmentActivity? {
    return when (this) {
        is BaseFlyFragment -> getContext()
        is Fragment -> activity
        is BaseFlyActivity -> return this
        is FragmentActivity -> return this
        else -> return null
    }
}

/************************************* RecyclerView 扩展 *************************************/

fun LinearLayoutManager.getRealScrollX(): Int {
    //LinearLayoutManager可见视图中第一个view的position
    val firstVisiblePosition = findFirstVisibleItemPosition()
    //获取该view
    val firstView = findViewByPosition(firstVisiblePosition) ?: return 0
    //该view的宽度
    val shopCarWidth = firstView.width
    //该view的right（该view恰好未显示完全，因此right大于0）
    val firstViewRight = firstView.right
    //第一个可见view之前完全不可见的视图总宽度
    val invisibleCount = firstVisiblePosition * shopCarWidth
    //实时scrollX的值
    return invisibleCount - firstViewRight + shopCarWidth
}

/**
 * 供[addViewSafely]调用
 */
fun removeFromParent(view: View?) {
    if (view == null) return
    // A view with no parent, or whose parent is not a ViewGroup, is left where it is.
    when (val parent = view.parent) {
        is ViewGroup -> parent.removeView(view)
        else -> return
    }
}

/**
 * 移除[parent]的所有子View，供[addViewSafely]调用
 */
fun removeAllChildren(parent: ViewGroup?) {
    if (parent == null || parent.childCount == 0) return
    parent.removeAllViews()
}

/**
 * 为[parent]移除所有子View，并把参数[child]添加至[parent]
 */
fun addViewSafely(parent: ViewGroup?, child: View?, layoutParams: ViewGroup.LayoutParams? = null) {
    // Returns early on null arguments and when child is already in parent, so adding the same
    // child again keeps the existing children.
    if (child == null || parent == null || parent.indexOfChild(child) != -1) return
    removeAllChildren(parent)
    // Detaching is needed because adding a view that still has a parent throws; a child from
    // another container is moved here.
    removeFromParent(child)
    when (layoutParams) {
        // Without layoutParams, the parent's addView decides the child's params.
        null -> parent.addView(child)
        else -> parent.addView(child, layoutParams)
    }
}
