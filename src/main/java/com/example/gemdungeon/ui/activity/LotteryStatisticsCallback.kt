/*
 * Handles the lottery statistics response for WheelActivity. It hides the loading indicator first
 * for every response. On a success response carrying the exact success message, it stores the
 * parsed UserLotteryBean and marks draws exhausted at zero. It then stops the wheel and starts the
 * upload and countdown on the UI thread, and refreshes the remaining-draw count. Any other
 * response shows its message in a PopTip and clears the activity's requesting flag.
 */
package com.example.gemdungeon.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.UserLotteryBean
import com.example.gemdungeon.utils.UserDeviceInfo
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.runOnUi
import java.lang.reflect.Type

/**
 * Handles the lottery statistics response.
 */
internal class LotteryStatisticsCallback(
    private val activity: WheelActivity
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        activity.hideLoading()
        when {
            it.isSuccess && TextUtils.equals(it.msg, "点击成功") -> {
                // The first parse only acts as a gate: if it yields null, handling stops here, and
                // the bean that is stored comes from the second parse with the alt type token.
                val mLotteryBeanTemp: UserLotteryBean? = parseData(it, UserLotteryTypeToken().type)
                if (mLotteryBeanTemp == null) return
                activity.lotteryBean = parseData<UserLotteryBean>(it, UserLotteryAltTypeToken().type)!!
                //当剩余次数为0的时候，设置它为true
                if (activity.lotteryBean.lottery_num == 0) {
                    activity.drawsExhausted = true
                }
                runOnUi { applyLotteryState(activity) }
                activity.remainingDraws = activity.lotteryBean.lottery_num
                UserDeviceInfo.storeUserDeviceInfoAsync(activity, 3)
                activity.runRemainingTimesUpdate()
            }

            else -> {
                // Reached both by failed responses and by success responses whose message is
                // anything else.
                PopTip.show(it.msg)
                activity.requesting = false
            }
        }
    }

    /** Parses the response data, or returns null if it is missing or malformed. */
    private fun <T> parseData(result: ResultResponse, type: Type): T? {
        val data = result.data ?: return null
        return try {
            GsonFactory.gson.fromJson<T>(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private companion object {
        fun applyLotteryState(activity: WheelActivity) {
            activity.dataBinding.surfView.stopAt(activity.lotteryBean.lottery_key.toInt())
            activity.uploadLuckyAppInfoAsync()
            activity.runLuckyCountdown()
        }
    }
}
