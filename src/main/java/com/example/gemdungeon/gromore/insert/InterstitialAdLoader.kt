/*
 * Creates a fresh interstitial full-screen ad on every loadAd, requested in the activity's current
 * orientation, and hands the outcome to loadCallback. getAd exposes the latest ad for showing, and
 * destroy releases it and clears the reference.
 */
package com.example.gemdungeon.gromore.insert

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

/**
 * 插屏(全屏)广告加载器：每次加载新建一个 GMInterstitialFullAd，加载结果交给 [loadCallback]
 */
class InterstitialAdLoader(
    private val activity: Activity,
    private val loadCallback: GMInterstitialFullAdLoadCallback
) {
    private var interstitialAd: GMInterstitialFullAd? = null

    fun getAd(): GMInterstitialFullAd? = interstitialAd

    fun loadAd(adUnitId: String?) {
        interstitialAd = GMInterstitialFullAd(activity, adUnitId)
        val adSlot = GMAdSlotInterstitialFull.Builder()
            .setOrientation(activity.resources.configuration.orientation)
            .build()
        interstitialAd?.loadAd(adSlot, loadCallback)
    }

    fun destroy() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
