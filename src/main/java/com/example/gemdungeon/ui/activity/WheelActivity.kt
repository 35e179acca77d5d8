/*
 * Runs the lucky wheel screen around server calls whose replies go to handler objects holding this
 * activity. initData reads the stored countdown, checks the device's risk and draw count, and
 * prepares the rewarded ad and a banner that reloads every three minutes. A tap must pass
 * startDraw's gates; it then sets requesting and asks for a risk check, and the public run*
 * methods are the steps those handlers can call next. The ad's reward or show failure leads to
 * runReportRewarded. runHandleRewardResult then takes a report's result, clears requesting and
 * shows the coins.
 */
package com.example.gemdungeon.ui.activity

import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.RepeatTimer
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.LuckyAppInfoBean
import com.example.gemdungeon.bean.RaffleStatisticsBean
import com.example.gemdungeon.bean.UserLotteryBean
import com.example.gemdungeon.bean.UserStatisticsAesBean
import com.example.gemdungeon.bean.UserStatisticsResultBean
import com.example.gemdungeon.countdown.CountDownTimerImpl
import com.example.gemdungeon.countdown.interfaces.CountDownListener
import com.example.gemdungeon.databinding.ActivityWheelBinding
import com.example.gemdungeon.domain.request.WheelViewModel
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.banner.AdBannerUtils
import com.example.gemdungeon.gromore.reward.AdRewardUtils
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.DialogHelper
import com.example.gemdungeon.utils.EventTracker
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.aes.AesUtils
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.observe
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi
import net.security.device.api.SecurityDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The lucky wheel (MineFragment's llLucky). A tap on the wheel checks the device's risk, draws on
 * the server and turns the wheel to the drawn slot; when it stops the rewarded ad plays and its
 * reward reports the draw, whose coins the wheel reward dialog shows. Without a ready ad the draw
 * is reported as one without an ad. Each draw starts the countdown to the next.
 */
class WheelActivity : BaseActivity() {

    val dataBinding by viewBinding(DataBindingInitializer)
    val mViewModel: WheelViewModel by lazy(ViewModelInitializer(this, arrayOf()))
    val adBanner: AdBannerUtils by lazy(AdBannerProvider)
    val adReward: AdRewardUtils by lazy(AdRewardProvider)

    /** The next draw's time in epoch milliseconds, and what is left of the wait. */
    var luckyTimeMillis = 0L
    var luckyDuration = 0L
    var countDownTimer: CountDownTimerImpl? = null
    var drawReady = false
    var lotteryBean = UserLotteryBean()
    /**
     * When this is true, a tap shows the today_lucky_hint dialog instead of drawing.
     */
    var drawsExhausted = false
    var remainingDraws = 0
    /**
     * Blocks a second draw while one is in flight. It is set in startDraw and cleared in
     * runHandleRewardResult or when the ad is skipped.
     */
    var requesting = false

    private var adRefreshTimer: RepeatTimer? = null
    private val timeFormat = SimpleDateFormat("mm:ss")

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wheel)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setTopMargin(dataBinding.backButton)
        // The wheel view invokes RotateEndHandler when its spin stops.
        dataBinding.surfView.onRotateEnd = RotateEndHandler(this)
    }

    override fun initObserver() {
        observe(mViewModel.hasBanned) { banned ->
            if (banned) dataBinding.surfView.isEnabled = false
        }
    }

    override fun initListeners() {
        dataBinding.backButton.setOnSingleClickListener { finish() }
        dataBinding.surfView.setOnSingleClickListener { startDraw() }
    }

    override fun initData() {
        // The stored next-draw time is requested before the blacklist check, so it is fetched even
        // on a blacklisted device.
        DataRepository.instance.getCountDown(stringCallback { onResult(NextTimeHandler(this@WheelActivity)) })
        // A blacklisted device stops here: no risk check, no draw count, and neither ad is set up.
        if (PrivacyConfig.isBlackList()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }
        DataRepository.instance.checkRiskIdentification(
            SecurityDevice.getInstance().deviceToken.token, getNetworkStatus(),
            stringCallback(requestCallback = CheckRiskedCallback(this))
        )
        DataRepository.instance.getRaffleStatisticsNum(stringCallback { onResult(LuckyNumCallback(this@WheelActivity)) })
        initRewardAd()
        initBannerAd()
    }

    private fun initRewardAd() {
        // With rewarded ads off nothing is initialized, so the reward listeners below never fire.
        if (!AdConfig.isRewardEnabled()) return
        adReward.initListeners(
            showFailListener = { runReportRewarded(null, false) },
            verifyListener = { ecpmInfo ->
                EventTracker.reportRewardVideoComplete(this)
                runReportRewarded(ecpmInfo, false)
            },
            skipListener = { requesting = false }
        )
        adReward.initLoader(this)
        DataRepository.instance.getCountDown(stringCallback { onResult(AdRewardResultHandler(this@WheelActivity)) })
    }

    private fun initBannerAd() {
        if (!AdConfig.isAdEnabled() || !AdConfig.isBannerEnabled()) return
        adBanner.load(this, AdBannerInitNoop) {
            dataBinding.bannerLayout.visibility = View.VISIBLE
            adBanner.show(dataBinding.bannerLayout)
        }
        // 每 3 分钟重新加载一次横幅广告
        adRefreshTimer = RepeatTimer().apply { start(AdBannerInitLoader(this@WheelActivity), 3, 3, TimeUnit.MINUTES) }
    }

    /** A tap on the wheel. */
    private fun startDraw() {
        // The gates are checked in order, so a blacklisted device gets the risk tip even with
        // draws left or a countdown running.
        when {
            PrivacyConfig.isBlackList() -> PopTip.show("检测到您设备存在风险，请退出重试")
            drawsExhausted -> MessageDialog.show(
                getString(R.string.sweet_hint), getString(R.string.today_lucky_hint), getString(R.string.ok)
            )
            // A stored draw time still in the future blocks the tap; the countdown's onFinish
            // resets it to 0.
            luckyTimeMillis > System.currentTimeMillis() -> PopTip.show("福利倒计时中，请稍后再来")
            requesting -> Unit
            else -> {
                // requesting is set before the network call, so a quick second tap lands in the
                // branch above and is ignored.
                requesting = true
                drawReady = true
                DataRepository.instance.checkRiskIdentification(
                    SecurityDevice.getInstance().deviceToken.token, getNetworkStatus(),
                    stringCallback { onResult(CheckRiskHandler(this@WheelActivity)) }
                )
            }
        }
    }

    fun runBanUser() {
        val userInfo = UserSession.userInfo ?: return
        DataRepository.instance.banUser(userInfo.user_id.toString(), stringCallback { onResult(BanUserHandler(this@WheelActivity)) })
    }

    /** The draw without an ad: its report follows the notAd_hint dialog when [isNotGroMoreAd]. */
    fun runStartLottery(isNotGroMoreAd: Boolean) {
        DataRepository.instance.clickLottery(stringCallback(requestCallback = RaffleCallback(this, isNotGroMoreAd)))
    }

    /** The draw with an ad: the wheel turns to the drawn slot and the ad plays when it stops. */
    fun runDrawLottery() {
        DataRepository.instance.clickLottery(stringCallback { onResult(LotteryStatisticsCallback(this@WheelActivity)) })
    }

    fun runRemainingTimesUpdate() {
        runOnUi { dataBinding.lotteryNumText.text = "剩余次数：$remainingDraws" }
    }

    fun uploadLuckyAppInfoAsync() {
        runOnBackground {
            // The bean is built on the background thread and is also handed to the reply's logger.
            val bean = LuckyAppInfoBean()
            DataRepository.instance.storeUserData(bean, stringCallback { onResult(LuckyAppInfoLogger(bean)) })
        }
    }

    /** After a draw: the next one waits a random time between the game's two countdowns (minutes). */
    fun runLuckyCountdown() {
        val gameInfo = sharedViewModel.gameInfo.value
        val star = gameInfo?.star_countdown ?: 0
        val over = gameInfo?.over_countdown ?: 0
        // Picks a random wait from the inclusive range star..over minutes, in milliseconds. With
        // star 5 and over 10, the next draw falls between 5 and 10 minutes from now. Missing game
        // info gives 0..0, which makes the draw time now. over must not be below star, or random()
        // throws NoSuchElementException on the empty range.
        luckyTimeMillis = System.currentTimeMillis() + (star * 60000L..over * 60000L).random()
        DataRepository.instance.setCountDown(luckyTimeMillis, stringCallback(requestCallback = LuckyTimeCallback))
        // The wait is measured again after the setCountDown call, so the timer covers only what
        // remains from this moment.
        luckyDuration = luckyTimeMillis - System.currentTimeMillis()
        // The old timer is stopped so that two countdowns never tick the same label.
        countDownTimer?.stop()
        countDownTimer = CountDownTimerImpl(luckyDuration, 1000)
        dataBinding.luckyTimeText.visibility = View.VISIBLE
        runSetupCountdownListener()
        countDownTimer?.start()
    }

    fun runSetupCountdownListener() {
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.luckyTimeText.text = "福利倒计时: ${timeFormat.format(Date(millisUntilFinished))}"
            }

            override fun onFinish() {
                // Clearing the time lets startDraw's countdown gate pass again.
                luckyTimeMillis = 0
                dataBinding.luckyTimeText.visibility = View.GONE
                // Preloads the next rewarded ad when none is ready, unless the device is
                // blacklisted.
                if (!adReward.isAdReady() && !PrivacyConfig.isBlackList()) adReward.loadAdIfNeeded()
            }

            override fun onCancel() {
            }
        })
    }

    /** Reports the draw, encrypted as GameFragment reports it; [noAd] sends it as drawn without an ad. */
    fun runReportRewarded(ecpmInfo: GMAdEcpmInfo?, noAd: Boolean) {
        val networkStatus = getNetworkStatus()
        // A real ad sends its preEcpm; without ad info, noAd chooses between the two fixed
        // fallback values.
        val ecpm = ecpmInfo?.preEcpm?.toDouble() ?: if (noAd) 30000.0 else 35000.0
        val userJs = JSON.toJSONString(
            RaffleStatisticsBean(
                lotteryBean.lottery_key,
                lotteryBean.lottery_name,
                "1",
                ecpmInfo?.adNetworkPlatformName ?: "",
                ecpmInfo?.adNetworkRitId ?: "",
                ecpmInfo?.requestId ?: "",
                ecpmInfo?.reqBiddingType ?: 0,
                ecpm,
                networkStatus,
                lotteryBean.lottery_code
            )
        )
        // The JSON is AES-encrypted with AesUtils.VIPARA, then wrapped in UserStatisticsAesBean
        // and turned into JSON again.
        val aes = JSON.toJSONString(UserStatisticsAesBean(AesUtils.aesEncrypt(userJs, AesUtils.VIPARA)))
        // Ad draws and no-ad draws go to different repository calls, and only the no-ad call also
        // passes the network status separately.
        if (!noAd) {
            DataRepository.instance.getRaffleStatistics(aes, stringCallback { onResult(RewardedCallback(this@WheelActivity)) })
        } else {
            DataRepository.instance.getRaffleStatisticsFail(aes, networkStatus, stringCallback { onResult(SecondRewardedCallback(this@WheelActivity)) })
        }
    }

    fun runHandleRewardResult(result: ResultResponse) {
        // requesting is cleared before the result check, so even a failed report frees the wheel.
        requesting = false
        if (!result.isSuccess) {
            PopTip.show("网络开小差了，金币不见了。 Error: ${result.code},Info: ${result.msg}")
            return
        }
        // A malformed body is swallowed here, and a null bean counts as price 0.
        val resultBean = runCatching {
            GsonFactory.gson.fromJson<UserStatisticsResultBean>(result.data, UserStatisticsTypeToken().type)
        }.getOrNull()
        val price = resultBean?.price ?: 0.0
        if (price > 0) EventTracker.trackPayment(price = price.toInt())
        // A price of 0 or less still shows 0.01 coins in the dialog. Only positive prices are
        // tracked as payment, truncated to Int, so 1.9 is tracked as 1.
        DialogHelper.wheelRewardDialog(this, "恭喜你获得金币${if (price > 0) price else 0.01}") {}
    }

    override fun onResume() {
        super.onResume()
        adBanner.resume()
    }

    override fun onPause() {
        super.onPause()
        adBanner.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping both timers ends banner reloads and countdown ticks that would otherwise touch
        // this activity's views after it is destroyed.
        adRefreshTimer?.stop()
        countDownTimer?.stop()
        adBanner.destroy()
        adReward.destroy()
    }
}
