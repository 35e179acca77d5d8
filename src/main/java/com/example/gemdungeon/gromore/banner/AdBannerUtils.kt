/*
 * Drives one banner ad: setListeners builds the display-event listener, load builds a
 * BannerAdWrapper with that listener and load callbacks, and show attaches the ready banner view
 * to a caller-supplied container or otherwise calls loadIfNotReady. The listener is passed in when
 * load runs, so setListeners has to be called before load for show, click, close and failure
 * events to reach the caller. Show, click and result events are also sent to EventTracker under
 * one ad type. The container last given to show is kept and emptied on close, on load failure and
 * before each new show.
 */
package com.example.gemdungeon.gromore.banner

import com.blankj.utilcode.util.LogUtils
import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.utils.EventTracker

class AdBannerUtils {
    /**
     * Null until load runs; before that, pause, resume, destroy and loadIfNotReady do nothing.
     */
    var bannerAd: BannerAdWrapper? = null
    /** banner 容器  */
    private var bannerContainer: FrameLayout? = null
    /** banner 广告事件监听器  */
    private var adListener: GMBannerAdListener? = null
    /** native to banner 监听器  */
    private val nativeToBannerListener by lazy { GMNativeToBannerListener() }

    /**
     * 广告事件监听器
     *
     * @param openedListener
     * @param leftApplicationListener
     * @param closeListener
     * @param clickListener
     * @param showListener
     * @param showFailListener
     */
    fun setListeners(
        openedListener: () -> Unit = {},
        leftApplicationListener: () -> Unit = {},
        closeListener: () -> Unit = {},
        clickListener: () -> Unit = {},
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {}
    ) {
        // Replaces the field only; a wrapper already built by load keeps the listener object it
        // was given, so load must run again for new callbacks to take effect.
        adListener = object : GMBannerAdListener {
            /**
             * banner 广告曝光回调
             */
            override fun onAdShow() {
                LogUtils.dTag("phh", "ad banner show")
                EventTracker.trackAdShow(bannerAdType)
                showListener.invoke()
            }

            /**
             * banner 广告点击回调
             */
            override fun onAdClicked() {
                LogUtils.dTag("phh", "ad banner click")
                EventTracker.trackAdClick(bannerAdType)
                clickListener.invoke()
            }

            /**
             * banner 广告点击后，跳出应用回调
             */
            override fun onAdLeftApplication() {
                LogUtils.dTag("phh", "ad banner leftApplication")
                leftApplicationListener.invoke()
            }

            /**
             * 点击后打开应用内广告落地页(内置WebView)关闭时回调该方法
             */
            override fun onAdOpened() {
                LogUtils.dTag("phh", "ad banner opened")
                openedListener.invoke()
            }

            /**
             * banner 广告关闭回调
             */
            override fun onAdClosed() {
                LogUtils.dTag("phh", "ad banner closed")
                // A close is recorded as a "success" result; only a show failure is recorded as
                // "fail".
                EventTracker.trackAdResult(bannerAdType, status = "success")
                // Removes the closed banner's view from the container passed to show.
                resetContainer()
                closeListener.invoke()
            }

            /**
             * banner 广告展示失败回调
             *
             * @param adError
             */
            override fun onAdShowFail(adError: AdError) {
                LogUtils.dTag("phh", "ad banner show fail; " + adError.code + ": " + adError.message)
                EventTracker.trackAdResult(bannerAdType, status = "fail")
                showFailListener.invoke()
            }
        }
    }

    /**
     * 加载广告
     *
     * @param activity
     * @param loadFailCallback
     * @param loadSuccessCallback
     */
    fun load(
        activity: Activity,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {},
    ) {
        // adListener is read at this moment, so it is null here if setListeners was never called
        // or destroy ran earlier.
        bannerAd = BannerAdWrapper(activity, object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                LogUtils.dTag("phh", "ad banner load success")
                loadSuccessCallback.invoke()
            }

            override fun onAdFailedToLoad(error: AdError) {
                LogUtils.dTag("phh", "ad banner load fail; " + error.code + ": " + error.message)
                // Empties the container from an earlier show so no stale banner view remains after
                // a failed load.
                resetContainer()
                loadFailCallback.invoke()
            }
        }, adListener, nativeToBannerListener)
    }

    /**
     * 如果未就绪重新加载
     */
    fun loadIfNotReady() {
        // Ready ads are left alone; otherwise the stored banner id is requested from the wrapper.
        if (bannerAd?.getBannerAd()?.isReady == true) {
            return
        }
        bannerAd?.loadAd(AdConfig.getBannerId())
    }

    /**
     * 销毁 banner 广告
     */
    fun destroy() {
        bannerAd?.destroy()
        // After this, a later load passes a null listener unless setListeners is called again.
        adListener = null
    }

    /**
     * 暂停 banner 广告
     */
    fun pause() {
        bannerAd?.pause()
    }

    /**
     * 重启 banner 广告
     */
    fun resume() {
        bannerAd?.resume()
    }

    /**
     * 展示 banner 广告
     *
     * @param adBannerContainer 容器
     */
    fun show(adBannerContainer: FrameLayout) {
        // Empties the previously used container first, so a view from an earlier show is detached
        // before a view is added to the new one.
        resetContainer()
        bannerContainer = adBannerContainer
        val bannerAd = bannerAd?.getBannerAd()
        // When the ad is not ready, nothing is added now; the load callbacks do not attach the
        // view, so the caller must call show again after loadSuccessCallback fires.
        if (bannerAd?.isReady == true) {
            adBannerContainer.addView(bannerAd.bannerView)
        } else {
            loadIfNotReady()
        }
    }

    /**
     * 清理 banner 广告展示容器
     */
    private fun resetContainer() {
        bannerContainer?.removeAllViews()
    }

    companion object {
        /**
         * Ad type passed to every EventTracker call in this class.
         */
        private const val bannerAdType = "AD_BANNER"
    }

}
