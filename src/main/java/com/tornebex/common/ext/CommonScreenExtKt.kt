/*
 * Caches screen sizes and converts between px, dp and a pt unit that scales with a 375-unit design
 * width.
 */
package com.tornebex.common.ext

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import kotlin.math.roundToInt

/**
 * Lazy values are read once, so later size changes are not seen.
 */
val appScreenWidth: Int by lazy { ScreenUtils.getAppScreenWidth() }

val appScreenHeight: Int by lazy { ScreenUtils.getAppScreenHeight() }

val screenWidth: Int by lazy { ScreenUtils.getScreenWidth() }

val screenHeight: Int by lazy { ScreenUtils.getScreenHeight() }

fun Int.px2dp(): Int = this.toFloat().px2dp()

fun Float.px2dp(): Int = SizeUtils.px2dp(this)

fun Float.pt2dp(): Int = this.pt2px().px2dp()

fun Int.pt2dp(): Int = this.toFloat().pt2dp()

/**
 * For example, a 1080 px wide app screen gives 10 pt = 1080 / 375 × 10 = 28.8 px.
 */
fun Float.pt2px(): Float = appScreenWidth / 375f * this

/**
 * Rounds to the nearest pixel, so 28.8 becomes 29.
 */
fun Int.pt2px(): Int = this.toFloat().pt2px().roundToInt()

fun Context.getStatusBarHeight(): Int {
    // An Activity uses the ImmersionBar extension, and any other Context uses the static lookup.
    return when (this) {
        is Activity -> this.statusBarHeight
        else -> ImmersionBar.getStatusBarHeight(this)
    }
}
