/*
 * Keeps one template feed ad as process-wide singleton state. loadAd first releases any earlier
 * ad, then loads a single ad at screen width, attaches a tracking listener and renders it. Only a
 * successful render calls back the caller, who then calls bindView to place the rendered view into
 * a container. Because the loader and the ad live in this object, any new load or release replaces
 * what bindView would place.
 */
package com.example.gemdungeon.gromore.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.utils.EventTracker

/**
 * 信息流(模板)广告，金币弹窗里展示一条
 */
object AdNativeUtils {
    private const val AD_TYPE_NATIVE = "AD_信息流"

    private var nativeLoader: GMUnifiedNativeAd? = null
    private var nativeAd: GMNativeAd? = null

    /**
     * 加载并渲染一条广告，渲染成功后回调 [renderSuccess]，之后可 bindView
     */
    fun loadAd(activity: Activity, renderSuccess: () -> Unit) {
        // Destroying the earlier ad and loader first means at most one of each is held.
        release()
        val adSlot = GMAdSlotNative.Builder()
            .setImageAdSize(activity.resources.displayMetrics.widthPixels, 0)
            .setAdCount(1)
            .build()
        nativeLoader = GMUnifiedNativeAd(activity, AdConfig.getNativeId()).apply {
            loadAd(adSlot, object : GMNativeAdLoadCallback {
                override fun onAdLoaded(ads: List<GMNativeAd>) {
                    // An empty list ends here without storing an ad, so renderSuccess never fires
                    // and bindView stays a no-op.
                    val ad = ads.firstOrNull() ?: return
                    nativeAd = ad
                    ad.setNativeAdListener(object : GMNativeExpressAdListener {
                        override fun onAdClick() {
                            EventTracker.trackAdClick(AD_TYPE_NATIVE)
                        }

                        override fun onAdShow() {
                            EventTracker.trackAdShow(AD_TYPE_NATIVE)
                        }

                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            LogUtils.dTag("ads", "native ad render fail; $code: $msg")
                        }

                        override fun onRenderSuccess(width: Float, height: Float) {
                            // This runs only after render(), so a bindView call made from here
                            // finds the express view ready.
                            renderSuccess()
                        }
                    })
                    ad.render()
                }

                override fun onAdLoadedFail(adError: AdError) {
                    LogUtils.dTag("ads", "native ad load fail; ${adError.code}: ${adError.message}")
                }
            })
        }
    }

    /**
     * 把渲染好的广告放进容器
     */
    fun bindView(container: FrameLayout) {
        val view = nativeAd?.expressView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
    }

    fun release() {
        nativeAd?.destroy()
        nativeAd = null
        nativeLoader?.destroy()
        nativeLoader = null
    }
}
