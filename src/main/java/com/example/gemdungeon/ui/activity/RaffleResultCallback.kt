/*
 * Handles the raffle response for WheelActivity; unlike the lottery statistics handler, it neither
 * hides loading nor clears requesting. On a success response with the exact success message, it
 * stores the parsed UserLotteryBean, marks draws exhausted at zero and copies lottery_num into
 * remainingDraws. Then, on the UI thread, it reports the reward either at once or after the user
 * confirms a dialog, depending on isNotGroMoreAd. Any other response only shows its message in a
 * PopTip.
 */
package com.example.gemdungeon.ui.activity

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.UserLotteryBean
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.runOnUi
import java.lang.reflect.Type

/**
 * Handles the raffle statistics response.
 */
internal class RaffleResultCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : (ResultResponse) -> Unit {
    override fun invoke(result: ResultResponse) {
        when {
            result.isSuccess && TextUtils.equals(result.msg, "点击成功") -> {
                // A null first parse ends handling with no prompt and no count update; the bean
                // that is stored comes from the second parse.
                val mLotteryBeanTemp: UserLotteryBean? = parseData(result, UserLotteryTypeToken().type)
                if (mLotteryBeanTemp == null) return
                activity.lotteryBean = parseData<UserLotteryBean>(result, UserLotteryAltTypeToken().type)!!
                //当剩余次数为0的时候，设置它为true
                if (activity.lotteryBean.lottery_num == 0) {
                    activity.drawsExhausted = true
                }
                activity.remainingDraws = activity.lotteryBean.lottery_num
                runOnUi { showAdPrompt(isNotGroMoreAd, activity) }
                activity.runRemainingTimesUpdate()
            }

            else -> {
                PopTip.show(result.msg)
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
        fun showAdPrompt(isNotGroMoreAd: Boolean, activity: WheelActivity) {
            // When isNotGroMoreAd is true, a dialog that back or an outside touch cannot dismiss
            // waits for OK before the reward is reported.
            if (isNotGroMoreAd) {
                MessageDialog.show(
                    activity.getString(R.string.sweet_hint),
                    activity.getString(R.string.notAd_hint),
                    activity.getString(R.string.know)
                )
                    .setOkButtonClickListener { _, _ ->
                        activity.runReportRewarded(null, isNotGroMoreAd)
                        // Returning false lets the dialog close after the click.
                        false
                    }
                    .setCancelable(false)
            } else {
                activity.runReportRewarded(null, isNotGroMoreAd)
            }
        }
    }
}
