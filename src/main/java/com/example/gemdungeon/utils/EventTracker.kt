package com.example.gemdungeon.utils

import android.content.Context
import com.bytedance.applog.AppLog
import org.json.JSONObject

/**
 * The app's conversion and ad events, sent through the analytics SDK (AppLog) once it is started.
 */
object EventTracker {

    fun trackRegister() {
        AppLog.trackEvent("register", JSONObject().put("method", "mobile").put("is_success", true))
    }

    fun trackPayment(price: Int) {
        AppLog.trackEvent("purchase", JSONObject().put("currency", "CNY").put("currency_amount", price).put("is_success", true))
    }

    fun reportRewardVideoComplete(context: Context?) {
        AppLog.trackEvent("game_addiction", JSONObject().put("ad_type", "reward_video").put("package", context?.packageName))
    }

    fun trackAdShow(adType: String) {
        AppLog.trackEvent("ad_show", JSONObject().put("ad_type", adType))
    }

    fun trackAdClick(adType: String) {
        AppLog.trackEvent("ad_click", JSONObject().put("ad_type", adType))
    }

    fun trackAdResult(adType: String, adId: String? = null, ecpm: String? = null, status: String? = null, message: String? = null) {
        AppLog.trackEvent(
            "ad_result",
            JSONObject().put("ad_type", adType).put("ad_id", adId).put("ecpm", ecpm).put("status", status).put("message", message)
        )
    }
}
