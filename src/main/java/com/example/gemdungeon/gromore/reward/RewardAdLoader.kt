/*
 * Creates a new rewarded-video ad on every loadAd, using the caller's orientation, and passes the
 * load result to loadCallback. getRewardAd returns the latest ad for showing. destroy releases
 * that ad and clears the reference, so getRewardAd returns null afterwards.
 */
package com.example.gemdungeon.gromore.reward

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

/**
 * 激励视频加载器：每次加载新建一个 GMRewardAd，加载结果交给 [loadCallback]
 */
class RewardAdLoader(
    private val activity: Activity,
    private val loadCallback: GMRewardedAdLoadCallback
) {
    private var rewardAd: GMRewardAd? = null

    fun getRewardAd(): GMRewardAd? = rewardAd

    /**
     * @param adUnitId 广告位id
     * @param orientation 1 竖屏, 2 横屏
     */
    fun loadAd(adUnitId: String?, orientation: Int) {
        rewardAd = GMRewardAd(activity, adUnitId)
        val adSlot = GMAdSlotRewardVideo.Builder()
            .setOrientation(orientation)
            .build()
        rewardAd?.loadAd(adSlot, loadCallback)
    }

    fun destroy() {
        rewardAd?.destroy()
        rewardAd = null
    }
}
