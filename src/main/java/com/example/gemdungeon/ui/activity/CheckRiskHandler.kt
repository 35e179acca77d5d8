/*
 * Result callback for the risk check that runs before a draw. On success it parses the payload as
 * RiskResponseBean and sends the activity to ban, start-lottery or draw. A failed response changes
 * nothing.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.RiskResponseBean
import com.welsalix.fly.integration.gson.GsonFactory

internal class CheckRiskHandler(private val activity: WheelActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            // This stays null when data is null or Gson throws, and then the flow goes on to the
            // ad checks.
            var checkRiskResponse: RiskResponseBean? = null
            if (data != null) {
                try {
                    checkRiskResponse = GsonFactory.gson
                            .fromJson<RiskResponseBean>(data, CheckRiskResponseTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Every successful response clears this before any branch is chosen.
            activity.drawReady = false
            when {
                // A flagged mark_code takes priority over the ad's readiness.
                checkRiskResponse != null && checkRiskResponse.mark_code == 1 -> activity.runBanUser()
                !activity.adReward.isAdReady() -> // 广告未准备好
                    activity.runStartLottery(true)
                else -> activity.runDrawLottery()
            }
        }
    }
}
