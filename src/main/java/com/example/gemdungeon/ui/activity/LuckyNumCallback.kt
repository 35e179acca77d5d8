package com.example.gemdungeon.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.example.gemdungeon.bean.LuckyNumBean
import com.welsalix.fly.integration.gson.GsonFactory
import java.lang.reflect.Type

/**
 * Handles the lucky-number response.
 */
internal class LuckyNumCallback(
    private val activity: WheelActivity
) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            // A success response with missing or malformed data is ignored like a failure.
            val lottery: LuckyNumBean = parseData<LuckyNumBean>(it, LuckyNumTypeToken().type) ?: return
            activity.remainingDraws = lottery.available_num
            // Zero remaining draws marks them exhausted; a non-zero count leaves the flag as it
            // was.
            if (activity.remainingDraws == 0) {
                activity.drawsExhausted = true
            }
            // Failure responses are ignored entirely, with no message and no state change.
            activity.runRemainingTimesUpdate()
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
}
