package com.tornebex.common.ext

import android.graphics.drawable.Drawable

/**
 * Drawable 结果封装类
 */
class DrawableResult(
    val drawable: Drawable? = null,
    val shouldCache: Boolean = false
)
