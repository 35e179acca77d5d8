/*
 * Holds at most one banner ad at a time. Each loadAd destroys the previous ad and builds a new one
 * with the listeners given at construction. It then requests the ad at screen width with a 320:50
 * height, and the result reaches loadCallback. pause, resume and destroy forward to whichever ad
 * is current.
 */
package com.example.gemdungeon.gromore.banner

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner

/**
 * Banner 广告：每次加载新建一个 GMBannerAd (320:50，屏幕宽)，替换并销毁上一个
 */
class BannerAdWrapper(
    private val activity: Activity,
    private val loadCallback: GMBannerAdLoadCallback,
    private val adListener: GMBannerAdListener?,
    private val nativeToBannerListener: GMNativeToBannerListener
) {
    private var bannerAd: GMBannerAd? = null

    fun getBannerAd(): GMBannerAd? = bannerAd

    fun loadAd(adUnitId: String?) {
        bannerAd?.destroy()
        bannerAd = GMBannerAd(activity, adUnitId).apply {
            setAdBannerListener(adListener)
            setNativeToBannerListener(nativeToBannerListener)
        }
        // The height keeps the 320:50 ratio using integer division: a 1080 px wide screen asks for
        // 1080 × 50 / 320 = 168 px.
        val width = activity.resources.displayMetrics.widthPixels
        val adSlot = GMAdSlotBanner.Builder()
            .setImageAdSize(width, width * 50 / 320)
            .build()
        bannerAd?.loadAd(adSlot, loadCallback)
    }

    fun pause() {
        bannerAd?.onPause()
    }

    fun resume() {
        bannerAd?.onResume()
    }

    fun destroy() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
