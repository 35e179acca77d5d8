/*
 * Result callback that logs the LuckyAppInfoBean captured at construction under tag wfx, only
 * after a successful response; it does not read the response data.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.LuckyAppInfoBean

internal class LuckyAppInfoLogger(private val luckyAppInfoBean: LuckyAppInfoBean) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        if (result.isSuccess) {
            LogUtils.iTag("wfx", "应用信息: $luckyAppInfoBean")
        }
    }
}
