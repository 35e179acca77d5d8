/*
 * Result callback that reads the next lucky time from a successful response. When that time is
 * still ahead, it stores the time and remaining duration on the activity, shows the countdown text
 * and attaches the activity's listener. It then starts a timer that ticks each second.
 */
package com.example.gemdungeon.ui.activity

import android.view.View
import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.NextTimeBean
import com.example.gemdungeon.countdown.CountDownTimerImpl
import com.welsalix.fly.integration.gson.GsonFactory

internal class NextTimeHandler(private val activity: WheelActivity) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            val data = it.data
            var nextTime: NextTimeBean? = null
            if (data != null) {
                try {
                    nextTime = GsonFactory.gson
                            .fromJson<NextTimeBean>(data, NextTimeTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A missing payload or a parse failure leaves the earlier countdown fields as they
            // were.
            if (nextTime == null) return
            activity.luckyTimeMillis = nextTime.countdown

            // For example, a countdown of 1_000_060_000 with now at 1_000_000_000 gives 60000 ms,
            // which is a one-minute timer.
            activity.luckyDuration = activity.luckyTimeMillis - System.currentTimeMillis()
            // A past or current time still stores both values but starts no timer.
            if (activity.luckyDuration > 0) {
                activity.countDownTimer = CountDownTimerImpl(activity.luckyDuration, 1000)
                activity.dataBinding.luckyTimeText.visibility = View.VISIBLE
                activity.runSetupCountdownListener()
                activity.countDownTimer?.start()
            }
        }
    }
}
