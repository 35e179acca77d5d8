package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.o0000Ooo
import com.example.gemdungeon.bean.LuckyAppInfoBean

/**
 * Logs the captured app info under tag "wfx", only when the request succeeded.
 */
internal class LuckyAppInfoLogger(private val luckyAppInfoBean: LuckyAppInfoBean) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        if (result.isSuccess) {
            o0000Ooo.OooOOO0("wfx", "应用信息: $luckyAppInfoBean")
        }
    }
}
