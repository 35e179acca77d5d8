/*
 * Logs the sent CodeBean and the server response under the "dev" tag and takes no other action.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.LogUtils
import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.CodeBean

open class SendCodeResult(private val codeBean: CodeBean) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        LogUtils.iTag("dev", codeBean, it)
    }
}
