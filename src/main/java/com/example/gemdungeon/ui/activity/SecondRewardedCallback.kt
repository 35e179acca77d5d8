package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Forwards the second rewarded response to the activity.
 */
internal class SecondRewardedCallback(
    private val activity: WheelActivity
) : (ResultResponse) -> Unit {
    /**
     * Passes the response unchanged; all outcome handling happens in the activity.
     */
    override fun invoke(it: ResultResponse) {
        activity.runHandleRewardResult(it)
    }
}
