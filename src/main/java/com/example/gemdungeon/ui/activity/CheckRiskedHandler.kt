/*
 * Result callback that parses a successful response as RiskResponseBean and bans the user when
 * mark_code is 1. Unlike CheckRiskHandler, it leaves drawReady and the lottery flow alone.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.RiskResponseBean
import com.welsalix.fly.integration.gson.GsonFactory

internal class CheckRiskedHandler(private val activity: WheelActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            // This stays null after a null payload or a parse exception, so no ban follows in
            // either case.
            var checkRiskResponse: RiskResponseBean? = null
            if (data != null) {
                try {
                    checkRiskResponse = GsonFactory.gson
                            .fromJson<RiskResponseBean>(data, CheckRiskedResponseTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (checkRiskResponse != null && checkRiskResponse.mark_code == 1) {
                activity.runBanUser()
            }
        }
    }
}
