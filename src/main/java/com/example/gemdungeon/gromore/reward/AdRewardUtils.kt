/*
 * Wraps one rewarded-video ad behind a loader and a listener that the caller sets up once and then
 * drives with load and show calls. initLoader has to run before loadAdIfNeeded, isAdReady or
 * showAd can do anything, because each of them goes through the nullable loader. initListeners
 * should run before showAd, or rewardListener is still null when it is attached. The load
 * callbacks clear the shared in-flight flag. The private listener class logs each ad event, sends
 * show, click and video-error events to the tracker, and passes every event to the caller's
 * lambdas. For a server-verified reward with an accepted reason, it reads the shown ad's eCPM info
 * through the outer object's loader and gives it to the verify callback.
 */
package com.example.gemdungeon.gromore.reward

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.utils.EventTracker
import com.kongzue.dialogx.dialogs.PopTip

/**
 * 激励广告
 * */
class AdRewardUtils {
    companion object {
        /**
         * Event label passed to every EventTracker call made by the listener.
         */
        private const val AD_TYPE_REWARD = "AD_激励"
    }

    /**
     * Set only by initLoader; while it is null, loading and showing do nothing and isAdReady
     * returns false.
     */
    private var rewardAdLoader: RewardAdLoader? = null
    /**
     * Built by initListeners and cleared by destroy; showAd attaches whatever this holds at show
     * time.
     */
    private var rewardListener: GMRewardedAdListener? = null

    /**
     * True from a loadAd call until the first of the fail, load or cached callbacks runs.
     */
    private var isAdLoading = false

    /**
     * Skips while a request is in flight. The flag is cleared only by the three load callbacks set
     * up in initLoader, so it is set only when a loader exists to clear it.
     */
    fun loadAdIfNeeded() {
        if (isAdLoading) return
        // A missing loader or ad also makes this true, but the run block below does nothing
        // without a loader.
        if (rewardAdLoader?.getRewardAd()?.isReady != true) {
            rewardAdLoader?.run {
                loadAd(AdConfig.getRewardId(), 1)
                isAdLoading = true
            }
        }
    }

    /**
     * After this, rewardListener is null, so initListeners must be called again before a later
     * showAd has callbacks to attach.
     */
    fun destroy() {
        rewardAdLoader?.destroy()
        rewardListener = null
    }

    /**
     * Each callback defaults to a no-op, so callers pass only the events they handle; calling this
     * again replaces the stored listener.
     */
    fun initListeners(
        showListener: () -> Unit = {},
        showFailListener: () -> Unit = {},
        clickListener: () -> Unit = {},
        closeListener: () -> Unit = {},
        completeListener: () -> Unit = {},
        errorListener: () -> Unit = {},
        verifyListener: (GMAdEcpmInfo) -> Unit = {},
        skipListener: () -> Unit = {}
    ) {
        rewardListener = RewardAdListener(
            showListener,
            showFailListener,
            clickListener,
            closeListener,
            completeListener,
            errorListener,
            this,
            verifyListener,
            skipListener
        )
    }

    /**
     * Each call makes a new loader bound to the given activity; every callback clears isAdLoading
     * before the caller's hook, so a hook can start another load right away.
     */
    fun initLoader(
        activity: Activity,
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {},
        loadCachedCallback: () -> Unit = {}
    ) {
        rewardAdLoader = RewardAdLoader(activity, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoLoadFail(error: AdError) {
                LogUtils.dTag("ads", "reward ad load fail; ${error.code}: ${error.message}")
                isAdLoading = false
                loadFailCallback()
            }

            override fun onRewardVideoAdLoad() {
                LogUtils.dTag("ads", "reward ad load success")
                isAdLoading = false
                loadSuccessCallback()
            }

            override fun onRewardVideoCached() {
                LogUtils.dTag("ads", "reward ad load cache success")
                isAdLoading = false
                loadCachedCallback()
            }
        })
    }

    /**
     * Returns false when there is no loader, no ad yet, or the ad is not ready.
     */
    fun isAdReady(): Boolean {
        return rewardAdLoader?.getRewardAd()?.isReady == true
    }

    fun showAd(activity: Activity) {
        // When no ready ad exists, the show turns into a load request and returns; the caller must
        // call showAd again after a load callback.
        if (rewardAdLoader?.getRewardAd() == null || rewardAdLoader?.getRewardAd()?.isReady != true) {
            loadAdIfNeeded()
            return
        }
        rewardAdLoader?.getRewardAd()?.run {
            // The listener is attached just before each show, so one set by initListeners after
            // loading still takes effect.
            setRewardAdListener(rewardListener)
            showRewardAd(activity)
        }
    }

    /**
     * Keeps the outer utils so onRewardVerify can read the eCPM of the ad that was shown.
     */
    private class RewardAdListener(
        private val showListener: () -> Unit,
        private val showFailListener: () -> Unit,
        private val clickListener: () -> Unit,
        private val closeListener: () -> Unit,
        private val completeListener: () -> Unit,
        private val errorListener: () -> Unit,
        private val utils: AdRewardUtils,
        private val verifyListener: (GMAdEcpmInfo) -> Unit,
        private val skipListener: () -> Unit
    ) : GMRewardedAdListener {

        override fun onRewardClick() {
            LogUtils.dTag("ads", "reward ad click")
            EventTracker.trackAdClick(AD_TYPE_REWARD)
            clickListener()
        }

        /**
         * The verify callback fires only when customData is present, the server-side flag is true
         * and reason is 0 or 20000; for example, reason 20000 passes, while reason 1 or a missing
         * reason shows the error tip instead.
         */
        override fun onRewardVerify(
            rewardItem: RewardItem
        ) {
            try {
                val customData = rewardItem.customData
                // 该字段标识GroMore是否进行了服务端验证
                if (customData != null) {
                    // A missing or non-Boolean flag throws here, which ends in the catch and its
                    // tip.
                    val isGroMoreServerSideVerify =
                        customData["isGroMoreServerSideVerify"] as Boolean
                    LogUtils.iTag("verify", "rewardItem isGroMoreServerSideVerify: $isGroMoreServerSideVerify")
                    if (isGroMoreServerSideVerify) {
                        rewardItem.rewardVerify()
                        // 返回的奖励验证的情况，为0的时候，代表奖励发放成功，为20000的时候，代表重复发送，也当做发放成功
                        val reason = customData["reason"] as Int?
                        if (reason != null && (reason == 0 || reason == 20000)) {
                            // 代表reward成功发放
                            if (utils.rewardAdLoader?.getRewardAd() != null) {
                                // Read from the loader's current ad, which is the one attached and
                                // shown in showAd.
                                val ecpm = utils.rewardAdLoader?.getRewardAd()?.showEcpm
                                LogUtils.dTag(
                                    "ads",
                                    "reward ad verify: ${ecpm?.adnName}, preEcpm: ${ecpm?.preEcpm}"
                                )
                                // verifyListener is called only when showEcpm is non-null.
                                ecpm?.run(verifyListener::invoke)
                            }
                            Log.d(
                                "TAG",
                                "rewardItem，开发者服务器回传的reason，开发者不传时为空: $reason"
                            )
                        }else{
                            PopTip.show("广告异常,请反馈")
                        }
                        customData["isGroMoreServerSideVerify"]
                        // 错误码： 未发生异常时为0或20000，其它为验证异常，具体错误信息见msg
                        val errorCode = customData["errorCode"] as Int?
                        if (errorCode != null) {
                            val errMsg = customData["errorMsg"] as String?
                            Log.d(
                                "TAG",
                                "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:$errorCode, errMsg: $errMsg"
                            )
                        }
                        // These reads only feed logging and do not change the reward outcome.
                        val gromoreExtra = customData["gromoreExtra"] as String?
                        Log.d(
                            "TAG",
                            "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:$gromoreExtra"
                        )
                        val transId = customData["transId"] as String?
                        Log.d(
                            "TAG",
                            "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: $transId"
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception in this method, including a failed cast, shows this tip; if it is
                // thrown before the reason check, the verify callback never runs.
                PopTip.show("应用异常,请反馈")
                e.printStackTrace()
            }
        }

        override fun onRewardedAdClosed() {
            LogUtils.dTag("ads", "reward ad close")
            closeListener()
        }

        override fun onRewardedAdShow() {
            LogUtils.dTag("ads", "reward ad show")
            EventTracker.trackAdShow(AD_TYPE_REWARD)
            showListener()
        }

        override fun onRewardedAdShowFail(error: AdError) {
            LogUtils.dTag(
                "ads",
                "reward ad fail; ${error.code}: ${error.message}"
            )
            showFailListener()
        }

        override fun onVideoComplete() {
            LogUtils.dTag("ads", "reward ad complete")
            completeListener()
        }

        override fun onVideoError() {
            LogUtils.dTag("ads", "reward ad error")
            // Of all these events, only a video error reports a result status to the tracker.
            EventTracker.trackAdResult(AD_TYPE_REWARD, status = "fail")
            errorListener()
        }

        override fun onSkippedVideo() {
            LogUtils.dTag("ads", "reward ad skip")
            skipListener()
        }
    }
}
