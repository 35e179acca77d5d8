/*
 * Holds optional start, finish and result callbacks for a request. Each setter function stores its
 * lambda and replaces any earlier one, so callers can fill it in inside a builder block.
 */
package com.tornebex.common.ext

import com.tornebex.common.data.bean.ResultResponse

class RequestCallbacks {
    var onStart: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onResult: ((ResultResponse) -> Unit)? = null

    fun onStart(onStart: () -> Unit) {
        this.onStart = onStart
    }

    fun onFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun onResult(onResult: (ResultResponse) -> Unit) {
        this.onResult = onResult
    }
}
