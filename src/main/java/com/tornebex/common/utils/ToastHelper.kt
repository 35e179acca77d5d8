/*
 * Shows a toast through ToastUtils, long by default; null or blank messages are ignored, and any
 * exception thrown while showing is swallowed.
 */
package com.tornebex.common.utils

import com.blankj.utilcode.util.ToastUtils

/**
 * 描述：Toast 实用程序
 */
object ToastHelper {
    fun showShort(msg: String?) {
        showToast(msg, false)
    }

    fun showLong(msg: String?) {
        showToast(msg)
    }

    fun showToast(
        msg: String?,
        isLong: Boolean = true
    ) {
        if (msg.isNullOrBlank()) return

        try {
            if (isLong) {
                ToastUtils.showLong(msg)
            } else {
                ToastUtils.showShort(msg)
            }
        } catch (ignored: Exception) {
        }
    }
}
