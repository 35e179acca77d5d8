/*
 * Wraps one interstitial full-screen ad behind plain lambda callbacks. loadAd creates an
 * InterstitialAdLoader whose load events go through InsertLoadListener to the caller's lambdas,
 * and requestLoad asks that loader to fetch the ad for AdConfig.getInsertId(). setAdListeners
 * stores an InsertShowListener, which showAd attaches to the ready ad just before showing it; that
 * listener logs each playback event, reports some of them to EventTracker, and runs the matching
 * lambda. loadAd must come before requestLoad or showAd, since both do nothing while no loader
 * exists, and setAdListeners should come before showAd.
 */
package com.example.gemdungeon.gromore.insert

import com.blankj.utilcode.util.LogUtils
import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.utils.EventTracker

class AdInsertUtils {

    /**
     * Set only by loadAd; every later call reads whichever loader was created last.
     */
    private var interstitialLoader: InterstitialAdLoader? = null
    /**
     * Stays null until setAdListeners runs, and showAd hands this value to the ad as it is.
     */
    private var fullAdListener: GMInterstitialFullAdListener? = null

    fun setAdListeners(
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {},
        clickListener: () -> Unit = {},
        closeListener: () -> Unit = {},
        completeListener: () -> Unit = {},
        errorListener: () -> Unit = {},
        skipListener: () -> Unit = {},
        openedListener: () -> Unit = {},
        leftApplicationListener: () -> Unit = {},
        rewardVerifyListener: () -> Unit = {},
    ) {
        fullAdListener = InsertShowListener(
            showListener = showListener,
            showFailListener = showFailListener,
            clickListener = clickListener,
            closeListener = closeListener,
            completeListener = completeListener,
            errorListener = errorListener,
            skipListener = skipListener,
            openedListener = openedListener,
            leftApplicationListener = leftApplicationListener,
            rewardVerifyListener = rewardVerifyListener
        )
    }

    fun loadAd(
        activity: Activity,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {},
        loadCacheCallback: () -> Unit = {},
    ) {
        // Each call replaces the loader and its load callbacks.
        interstitialLoader = InterstitialAdLoader(
            activity,
            InsertLoadListener(loadFailCallback, loadSuccessCallback, loadCacheCallback)
        )
    }


    fun release() {
        // Only the show listener is cleared here; the loader field keeps its reference.
        interstitialLoader?.destroy()
        fullAdListener = null
    }


    fun isAdReady(): Boolean {
        // Any null along the chain (no loader, no ad) gives false, not an exception.
        return interstitialLoader?.getAd()?.isReady == true
    }


    fun requestLoad() {
        // A ready ad is kept as is, so calling this again does not start a new fetch.
        if (interstitialLoader?.getAd()?.isReady == true) return
        interstitialLoader?.let {
            it.loadAd(AdConfig.getInsertId())
        }
    }

    /**
     * 显示广告
     */
    fun showAd(activity: Activity) {
        // When no ad is ready, nothing is shown and a load is started instead, with no callback
        // telling the caller the show was skipped; a later showAd call, for example after
        // loadSuccessCallback or loadCacheCallback fires, is needed to display it.
        if (interstitialLoader?.getAd() == null || !isAdReady()) {
            requestLoad()
            return
        }
        interstitialLoader?.getAd()?.let {
            // The listener is attached on each show, so the most recent setAdListeners call is the
            // one that takes effect.
            it.setAdInterstitialFullListener(fullAdListener)
            it.showAd(activity)
        }
    }

    companion object {
        /**
         * Label sent with every EventTracker call made by InsertShowListener.
         */
        private const val interstitialAdTag = "AD_插屏"
    }

    /**
     * Logs each load outcome with error code and message on failure, then runs the lambda given to
     * loadAd.
     */
    class InsertLoadListener(
        private val loadFailCallback: () -> Unit,
        private val loadSuccessCallback: () -> Unit,
        private val loadCacheCallback: () -> Unit
    ) : GMInterstitialFullAdLoadCallback {
        override fun onInterstitialFullLoadFail(error: AdError) {
            LogUtils.dTag("phh", "ad insert load fail; ${error.code}: ${error.message}")
            loadFailCallback.invoke()
        }

        override fun onInterstitialFullAdLoad() {
            LogUtils.dTag("phh", "ad insert load success")
            loadSuccessCallback.invoke()
        }

        override fun onInterstitialFullCached() {
            LogUtils.dTag("phh", "ad insert load cache success")
            loadCacheCallback.invoke()
        }
    }

    /**
     * Only show, click, skip, complete and video-error events reach EventTracker; the rest are
     * logged and forwarded to their lambda.
     */
    class InsertShowListener(
        private val showListener: () -> Unit,
        private val showFailListener: () -> Unit,
        private val clickListener: () -> Unit,
        private val closeListener: () -> Unit,
        private val completeListener: () -> Unit,
        private val errorListener: () -> Unit,
        private val skipListener: () -> Unit,
        private val openedListener: () -> Unit,
        private val leftApplicationListener: () -> Unit,
        private val rewardVerifyListener: () -> Unit,
    ) : GMInterstitialFullAdListener {

        override fun onAdLeftApplication() {
            LogUtils.dTag("phh", "插屏广告 leftApplication")
            leftApplicationListener.invoke()
        }

        override fun onAdOpened() {
            LogUtils.dTag("phh", "插屏广告 opened")
            openedListener.invoke()
        }

        override fun onInterstitialFullClick() {
            LogUtils.dTag("phh", "插屏广告 click")
            EventTracker.trackAdClick(interstitialAdTag)
            clickListener.invoke()
        }

        override fun onInterstitialFullClosed() {
            LogUtils.dTag("phh", "插屏广告 close")
            closeListener.invoke()
        }

        override fun onInterstitialFullShow() {
            LogUtils.dTag("phh", "插屏广告show")
            EventTracker.trackAdShow(interstitialAdTag)
            showListener.invoke()
        }

        override fun onInterstitialFullShowFail(adError: AdError) {
            LogUtils.dTag("phh", "插屏广告 show fail; ${adError.code}: ${adError.message}")
            showFailListener.invoke()
        }

        override fun onRewardVerify(rewardItem: RewardItem) {
            // The reward's custom data is only logged; the lambda receives no arguments.
            LogUtils.dTag("phh", "插屏广告 rewardVerify: ${rewardItem.customData}")
            rewardVerifyListener.invoke()
        }

        override fun onSkippedVideo() {
            LogUtils.dTag("phh", "插屏广告 skip")
            // Skip, complete and video error report the results "skip", "success" and "fail" under
            // the same tag, with the other fields left null.
            EventTracker.trackAdResult(interstitialAdTag, null, null, "skip", null)
            skipListener.invoke()
        }

        override fun onVideoComplete() {
            LogUtils.dTag("phh", "插屏广告播放完成")
            EventTracker.trackAdResult(interstitialAdTag, null, null, "success", null)
            completeListener.invoke()
        }

        override fun onVideoError() {
            LogUtils.dTag("phh", "插屏广告播放出错")
            EventTracker.trackAdResult(interstitialAdTag, null, null, "fail", null)
            errorListener.invoke()
        }

    }

}
