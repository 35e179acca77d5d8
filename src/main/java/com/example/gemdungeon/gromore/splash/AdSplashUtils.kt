/*
 * Drives one splash ad through calls that must come in order. setListener builds the show and
 * dismissal listener; initAd stores the activity, the ad height and the load callback. loadAd then
 * creates the ad and requests it, and show places it in a container once loading succeeded. Every
 * event is logged, and show, click and result events are also tracked. destroy drops both the ad
 * and the activity, so loadAd does nothing until initAd runs again.
 */
package com.example.gemdungeon.gromore.splash

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.utils.EventTracker

/**
 * 开屏广告
 */
class AdSplashUtils {
    private var activity: Activity? = null
    private var splashAd: GMSplashAd? = null
    private var adListener: GMSplashAdListener? = null
    private var loadCallback: GMSplashAdLoadCallback? = null

    /** 广告高度：屏幕高度减去状态栏高度 */
    private var adHeight = 0

    /**
     * 广告事件监听器
     *
     * @param loaded 广告展示
     * @param failed 广告展示失败
     * @param completed 倒计时结束关闭
     * @param dismiss 用户点击跳过
     */
    fun setListener(
        loaded: () -> Unit = {},
        failed: () -> Unit = {},
        completed: () -> Unit = {},
        dismiss: () -> Unit = {}
    ) {
        // This listener is replaced on each call, while an ad already created keeps the listener
        // it was given, so setListener must come before loadAd.
        adListener = object : GMSplashAdListener {
            override fun onAdShow() {
                LogUtils.dTag("ads", "splash ad show")
                EventTracker.trackAdShow(AD_TYPE_SPLASH)
                loaded()
            }

            override fun onAdShowFail(adError: AdError) {
                LogUtils.dTag("ads", "splash ad show fail; ${adError.code}: ${adError.message}")
                EventTracker.trackAdResult(AD_TYPE_SPLASH, status = "fail", message = adError.message)
                failed()
            }

            override fun onAdClicked() {
                LogUtils.dTag("ads", "splash ad click")
                EventTracker.trackAdClick(AD_TYPE_SPLASH)
            }

            // A dismiss is recorded as a success result and runs completed, while a skip below
            // records its own result and runs dismiss.
            override fun onAdDismiss() {
                LogUtils.dTag("ads", "splash ad dismiss")
                EventTracker.trackAdResult(AD_TYPE_SPLASH, status = "success")
                completed()
            }

            override fun onAdSkip() {
                LogUtils.dTag("ads", "splash ad skip")
                EventTracker.trackAdResult(AD_TYPE_SPLASH, status = "skip")
                dismiss()
            }
        }
    }

    /**
     * @param statusBarHeight 状态栏高度，广告占满其余的屏幕
     * @param loadFailCallback 加载失败或超时
     * @param loadSuccessCallback 加载成功，可以展示
     */
    fun initAd(
        activity: Activity,
        statusBarHeight: Int,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {}
    ) {
        this.activity = activity
        adHeight = activity.resources.displayMetrics.heightPixels - statusBarHeight
        loadCallback = object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadFail(adError: AdError) {
                LogUtils.dTag("ads", "splash ad load fail; ${adError.code}: ${adError.message}")
                loadFailCallback()
            }

            override fun onSplashAdLoadSuccess() {
                LogUtils.dTag("ads", "splash ad load success")
                loadSuccessCallback()
            }

            // A timeout reaches the same failure callback as a load error, so callers cannot tell
            // the two apart.
            override fun onAdLoadTimeout() {
                LogUtils.dTag("ads", "splash ad load timeout")
                loadFailCallback()
            }
        }
    }

    /**
     * 加载开屏广告，需先调用 initAd
     */
    fun loadAd() {
        // Without initAd both values are null, and the call returns silently without creating an
        // ad.
        val activity = activity ?: return
        val callback = loadCallback ?: return
        // Destroying the previous ad first keeps only one splash ad alive across repeated loads.
        splashAd?.destroy()
        splashAd = GMSplashAd(activity, AdConfig.getSplashId()).apply {
            setAdSplashListener(adListener)
        }
        val adSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(activity.resources.displayMetrics.widthPixels, adHeight)
            .setTimeOut(SPLASH_TIMEOUT)
            .build()
        splashAd?.loadAd(adSlot, callback)
    }

    /**
     * 在容器中展示已加载的广告
     */
    fun show(container: ViewGroup) {
        // Does nothing when no ad was created, or after destroy has run.
        splashAd?.showAd(container)
    }

    fun destroy() {
        splashAd?.destroy()
        splashAd = null
        activity = null
    }

    companion object {
        private const val AD_TYPE_SPLASH = "AD_开屏"
        private const val SPLASH_TIMEOUT = 3500
    }
}
