/*
 * Sets a request's result handler to a SendCodeResult holding the CodeBean that was sent.
 */
package com.example.gemdungeon.utils

import com.tornebex.common.ext.RequestCallbacks
import com.example.gemdungeon.bean.CodeBean

open class SendCodeCallbacks(private val codeBean: CodeBean) : (RequestCallbacks) -> Unit {
    override fun invoke(it: RequestCallbacks) {
        it.onResult = SendCodeResult(codeBean)
    }
}
