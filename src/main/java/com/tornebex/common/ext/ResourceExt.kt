/*
 * Resolves Android resource ids into bitmaps, colors, drawables and strings. Where no context is
 * given, the helpers fall back to the application from Utils.getApp(), so they work without an
 * Activity at hand.
 */
package com.tornebex.common.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils

/**
 * 获取 [Bitmap] 对象，宽高均不为 0 时进行缩放
 */
fun @receiver:DrawableRes Int.getScaledBitmap(
    newWidth: Int = 0,
    newHeight: Int = 0,
): Bitmap? {
    val bitmap = ImageUtils.getBitmap(this)
    return when {
        // A zero width or height means no scaling, so the bitmap keeps its decoded size; it is
        // scaled only when both values are non-zero.
        newWidth == 0 || newHeight == 0 -> {
            bitmap
        }
        else -> {
            ImageUtils.scale(bitmap, newWidth, newHeight)
        }
    }
}

/**
 * 获取颜色值
 */
val @receiver:ColorRes Int.appColor: Int
    get() = ContextCompat.getColor(Utils.getApp(), this)

/**
 * 获取 drawable 对象
 */
val @receiver:DrawableRes Int.appDrawable: Drawable?
    get() = ContextCompat.getDrawable(Utils.getApp(), this)

/**
 * 获取格式化的字符串
 */
fun @receiver:IntegerRes Int.getFormattedString(
    context: Context? = null,
    vararg formatArgs: Any,
): String {
    val newContext: Context = context ?: Utils.getApp()
    return when {
        // Format args are passed only when present, so a call without them returns the plain
        // string.
        formatArgs.isNotEmpty() -> newContext.getString(this, *formatArgs)
        else -> newContext.getString(this)
    }
}

/**
 * 获取字符串数组
 */
val @receiver:ArrayRes Int.stringArray2: Array<String>
    get() = Utils.getApp().resources.getStringArray(this)
