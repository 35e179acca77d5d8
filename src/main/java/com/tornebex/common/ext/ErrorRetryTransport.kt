/*
 * Binds the error layout's retry text view to the callback's reload listener, so tapping retry
 * reloads through registration's onRetry.
 */
package com.tornebex.common.ext

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.Transport
import com.welsalix.fly.ext.setOnSingleClickListener

/**
 * 错误布局事件转发，统一处理错误布局的重置
 */
class ErrorRetryTransport : Transport {
    override fun order(context: Context, view: View?, callback: Callback) {
        // Exact class comparison, so subclasses and other callbacks are ignored; a null view or
        // missing retry view skips binding.
        if (callback.javaClass == ErrorCallback::class.java) {
            view ?: return
            view.findViewById<AppCompatTextView>(R.id.loadError_tvRetry)
                ?.setOnSingleClickListener {
                    callback.obtainReloadListener()?.onReload(view)
                }
        }
    }
}
