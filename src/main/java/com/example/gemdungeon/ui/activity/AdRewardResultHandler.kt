/*
 * Result callback that preloads the activity's reward ad after a successful response, but only
 * once the lucky countdown has expired.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.utils.PrivacyConfig

internal class AdRewardResultHandler(private val activity: WheelActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        // The difference is at most zero once luckyTimeMillis is at or before now, and no ad must
        // already be ready.
        if (it.isSuccess && (activity.luckyTimeMillis - System.currentTimeMillis() <= 0) && !activity.adReward.isAdReady()) {
            // A blacklisted device skips loading even when every other condition holds.
            if (!PrivacyConfig.isBlackList()) {
                activity.adReward.loadAdIfNeeded()
            }
        }
    }
}
