/*
 * LoadSir error-state page built from view_loadsir_error; returning true from onReloadEvent keeps
 * taps from reaching the reload listener.
 */
package com.tornebex.common.ui.loadsir

import android.content.Context
import android.view.View
import com.tornebex.common.R
import com.kingja.loadsir.callback.Callback

/**
 * 加载错误
 */
class ErrorCallback : Callback() {
    override fun onCreateView() = R.layout.view_loadsir_error

    override fun onReloadEvent(context: Context, view: View) = true
}
