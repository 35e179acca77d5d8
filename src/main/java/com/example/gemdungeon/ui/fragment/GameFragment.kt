/*
 * Hosts a web game in an AgentWeb view and runs the native side of its lucky-draw feature: risk
 * check, draw requests, rewarded video ads and reporting of the reward. The flow is initView, then
 * checkRisked, which either bans the user or loads the remaining draw count and prepares the ad.
 * Next, adRewardLoad gates a draw, checkRewardAdReady picks the ad or no-ad draw, rewarded sends
 * the encrypted report, and rewardedCallBack shows the coin dialog and passes the amount to the
 * page. The state shared between these steps is lotteryBean, ecpmInfo and the next-draw time and
 * remaining count held through the base class's getters and setters.
 */
package com.example.gemdungeon.ui.fragment

import com.blankj.utilcode.util.LogUtils
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.bytedance.msdk.api.GMAdEcpmInfo
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.LuckyNumBean
import com.example.gemdungeon.bean.NextTimeBean
import com.example.gemdungeon.bean.RaffleStatisticsBean
import com.example.gemdungeon.bean.RiskResponseBean
import com.example.gemdungeon.bean.UserLotteryBean
import com.example.gemdungeon.bean.UserStatisticsAesBean
import com.example.gemdungeon.bean.UserStatisticsResultBean
import com.example.gemdungeon.countdown.CountDownTimerImpl
import com.example.gemdungeon.countdown.interfaces.CountDownListener
import com.example.gemdungeon.databinding.FragmentGameBinding
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.reward.AdRewardUtils
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.ui.js.JsBridge
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.DialogHelper
import com.example.gemdungeon.utils.EventTracker
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.UserDeviceInfo
import com.example.gemdungeon.utils.aes.AesUtils
import com.example.gemdungeon.utils.repository.DataRepository
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Game screen whose web page talks back through a JsBridge named "android", which receives this
 * fragment and can call its public methods such as adRewardLoad and returnCoin.
 */
class GameFragment : BaseFragment() {

    private val dataBinding by viewBinding { _: FragmentGameBinding -> }

    /**
     * Stays null until initView builds it, so every use is null-safe.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Read from the shared game info in initView; a null id there throws because of the !!.
     */
    private var gameId: Long = 0L
    private var timeFormat: SimpleDateFormat? = null
    private var nextTimeDialog: MessageDialog? = null
    private var nextTimeView: TextView? = null
    /**
     * Only one timer is kept: the dialog's onBind stops any earlier one before replacing it.
     */
    private var countDownTimer: CountDownTimerImpl? = null
    /**
     * Passed into showGiftDialog and replaced by its return value; both dialog callbacks reset it
     * to false.
     */
    private var dialogShowing = false
    /**
     * Last eCPM data from a verified reward; the show-fail listener reuses it, so before any
     * verified reward it is null and rewarded falls back to its default eCPM.
     */
    private var ecpmInfo: GMAdEcpmInfo? = null
    private var gameUrl = ""
    private var adCodeId = ""

    /**
     * Created on first use, in adRewardInit, checkRewardAdReady or the countdown finish handler.
     */
    private val adReward: AdRewardUtils by lazy { AdRewardUtils() }

    /**
     * Result of the latest successful draw click; rewarded reads its key, name and code, so a
     * report sent before any draw carries the defaults of a fresh UserLotteryBean.
     */
    private var lotteryBean: UserLotteryBean = UserLotteryBean()

    /**
     * The web view is paused and resumed both here and in onPause/onResume below.
     */
    override fun onFragmentPause() {
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onFragmentResume() {
        agentWeb?.webLifeCycle?.onResume()
    }

    /**
     * Intentionally left empty.
     */
    override fun onFragmentStop() {

    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_game)

    override fun initView(view: View?) {
        super.initView(view)
        // toString on a null game_url gives the text "null", which is then loaded as the URL.
        gameUrl = sharedViewModel.gameInfo?.value?.game_url.toString()
        gameId = sharedViewModel.gameInfo?.value?.id!!
        adCodeId = sharedViewModel.gameInfo?.value?.ad_incentive_video_code_id.toString()
        val starCountdown = sharedViewModel.gameInfo?.value?.star_countdown
        // star_countdown and over_countdown are stored as the lower and upper bound, in minutes,
        // of the random wait between draws; both must be non-null or the !! throws.
        setBannerMargin(starCountdown!!)
        val overCountdown = sharedViewModel.gameInfo?.value?.over_countdown
        setBannerOffset(overCountdown!!)
        // Fills the whole root layout (-1 is MATCH_PARENT), asks the user before opening other
        // apps, and loads gameUrl straight away.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(dataBinding.rootLayout, LinearLayoutCompat.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(gameUrl)
        // Registers the bridge as window.android for the page's scripts.
        agentWeb?.jsInterfaceHolder
            ?.addJavaObject("android", JsBridge(hostActivity, agentWeb!!, this))
        // Formats the remaining wait as minutes and seconds; the timer's milliseconds are turned
        // into a Date for this.
        timeFormat = SimpleDateFormat("mm:ss")
        // Restores the saved next-draw time from the server so that the cooldown survives a
        // restart of the screen.
        DataRepository.instance.getCountDown(stringCallback {
            onResult {
                if (it.isSuccess) {
                    val nextTimeBean = parse<NextTimeBean>(it.data) ?: return@onResult
                    setLastRequestTime(nextTimeBean.countdown)
                }
            }
        })

        // A blacklisted device gets only the warning; the risk check, draw count and ad setup are
        // all skipped.
        if (PrivacyConfig.isBlackList()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }
        checkRisked()
    }

    //请求风控标识接口
    fun checkRisked() {
        // The network flag and device token are read off the UI thread; the request callback then
        // decides between banning and normal setup.
        runOnBackground {
            val networkOfflineFlag = getNetworkOfflineFlag()
            DataRepository.instance.checkRiskIdentification(SecurityDevice.getInstance().deviceToken.token,networkOfflineFlag,stringCallback {
                onResult{
                    if (it.isSuccess){
                        val riskResponseBean = parse<RiskResponseBean>(it.data)
                        // A mark_code of 1 bans the user; any other value, or an unparsable body,
                        // continues with normal setup, while a failed request does neither.
                        if (riskResponseBean?.mark_code==1){
                            banUser()
                        }else{
                            requestUserLotteryStatisticsNum();
                            adRewardInit()
                        }
                    }
                }
            })
        }
    }


    //初始化激励视频广告资源
    fun adRewardInit() {
        // With rewards disabled or the device blacklisted, no listeners or loader are set up, so
        // isAdReady stays false and draws fall back to the no-ad path.
        if (!AdConfig.isRewardEnabled() || PrivacyConfig.isBlackList()) {
            return
        }
        // A verified reward reports the draw through the ad path with the ad's eCPM. If the ad
        // fails to show, the draw is still reported through the ad path, using whatever ecpmInfo
        // was last captured.
        adReward.initListeners(
            showFailListener = {
                rewarded(ecpmInfo, false)
            },
            verifyListener = { adEcpmInfo ->
                ecpmInfo = adEcpmInfo
                EventTracker.reportRewardVideoComplete(context)
                rewarded(adEcpmInfo, false)
            }
        )

        // The loader needs the host activity; listeners are registered first so that they are in
        // place before any ad is loaded.
        adReward.initLoader(hostActivity)

        // Preloads an ad only when the cooldown has already passed, so no ad is requested while
        // the user still has to wait.
        DataRepository.instance.getCountDown(stringCallback {
            onResult {
                if (it.isSuccess) {
                    val nextTimeBean = parse<NextTimeBean>(it.data) ?: return@onResult
                    // countdown is an absolute time in milliseconds; for example 1000 ms before
                    // now gives -1000, which is at most 0, so the draw is due.
                    if (nextTimeBean.countdown - System.currentTimeMillis() <= 0) {
                        if (!adReward.isAdReady()) {
                            if (!PrivacyConfig.isBlackList()) {
                                // 广告没缓存,立即请求新广告
                                adReward.loadAdIfNeeded()
                            }
                        }
                    }
                }
            }
        })
    }

    //开始抽奖
    fun adRewardLoad() {
        // Checks run in this order: blacklist, then draws used up for today, then cooldown, and
        // only then the gift dialog.
        if (PrivacyConfig.isBlackList()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }

        // 今日抽奖已用完时显示提示框
        if (isAdBannerLoaded()) {
            // isAdBannerLoaded acts here as the flag for no draws left today; the two draw
            // callbacks and the count request set it when the count reaches 0.
            val todayLuckyEnd = getString(R.string.today_lucky_hint)
            showSweetHint(todayLuckyEnd)
            return
        }

        // 未到下次抽奖时间时显示倒计时对话框
        if (getLastRequestTime() > System.currentTimeMillis()) {
            // 如果已经有对话框正在显示，不要重复创建
            if (nextTimeDialog != null && nextTimeDialog!!.isShow) {
                // Stops a second tap from stacking dialogs and restarting the timer while one is
                // open.
                return
            }

            // 创建并显示等待时间对话框
            nextTimeDialog = MessageDialog.show(
                getString(R.string.sweet_hint), "",
                getString(R.string.ok)
            )
                .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_next_time) {
                    // Runs when the custom view is bound, so the timer starts with the dialog and
                    // drives the next_time text.
                    override fun onBind(dialog: MessageDialog?, v: View?) {
                        // 通知js端对话框已显示
                        agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")

                        // 初始化UI和计时器
                        nextTimeView = v?.findViewById(R.id.next_time)
                        // Remaining wait in milliseconds; for example, a next-draw time 95000 ms
                        // ahead starts the timer at 95000, and the first tick shows about 01:35.
                        setLastShowTime(getLastRequestTime() - System.currentTimeMillis())

                        // 释放旧的计时器
                        countDownTimer?.stop()
                        // Cleared before the new timer is made so that no listener of the old one
                        // stays reachable.
                        countDownTimer = null

                        // 创建新计时器并设置监听器
                        countDownTimer = CountDownTimerImpl(getLastShowTime(), 1000L)
                        setupCountdownListener()
                        countDownTimer?.start()
                    }
                })
            return
        }

        // 显示礼物对话框
        dialogShowing = DialogHelper.showGiftDialog(
            hostActivity, dialogShowing,
            {
                // 确保广告已加载
                checkRewardAdReady()
                // Runs right after checkRewardAdReady, whose draw request may only be sent 3
                // seconds later.
                trackLuckyDraw()
                dialogShowing = false
            },
            {
                // 用户取消对话框
                dialogShowing = false
            }
        )
    }

    /**
     * Only acts when a user is logged in; the blacklist is set only on a success result with code
     * 200, and it is what blocks later draws and ad setup.
     */
    fun banUser(){
        val userInfo = UserSession.userInfo
        if (userInfo!=null){
            val userId = userInfo.user_id
            DataRepository.instance.banUser(userId.toString(),stringCallback {
                onResult {
                    if (it.isSuccess&&it.code==200){
                        //已封禁
                        PrivacyConfig.setBlackList(true)
                        PopTip.show("检测到您设备存在风险，请退出重试")
                    }
                }
            })
        }
    }

    //把获得的金币数回传给网页端
    fun returnCoin(goldCoin:String){
        // Sends the coin amount and the current remaining count to the page's returnCoin function
        // as strings.
        agentWeb?.jsAccessEntrace?.quickCallJs("returnCoin",goldCoin, getCurrentStatus().toString());
    }

    //检查激励视频广告是否加载完成
    fun checkRewardAdReady() {
        // An ad that is not ready gets one more load and a single check 3 seconds later; still not
        // ready means the draw goes through the no-ad endpoint instead.
        if (!adReward.isAdReady()) {
            stopAdRefreshTimer()
            // 请求广告
            adReward.loadAdIfNeeded()
            // 延时检查广告是否成功加载
            handler.postDelayed({
                // 如果广告已准备好，请求抽奖接口
                if (adReward.isAdReady()) {
                    // The ad draw shows the ad after a successful click; the reward is reported
                    // from the verify listener.
                    requestUserLotteryStatistics()
                } else {
                    // 广告加载失败时请求无广告抽奖接口
                    PopTip.show("网络开小差了！")
                    // Shows the network message before the no-ad draw is requested.
                    noAdUserLotteryStatistics()
                }
            },3000L) // 3秒后检查
        } else {
            // 广告已准备好，直接请求抽奖接口
            requestUserLotteryStatistics()
        }
    }

    //上报广告奖励信息
    fun rewarded(ecpmInfo: GMAdEcpmInfo?, noAd: Boolean) {

        // Read again for each report and sent both inside the encrypted body and, on the no-ad
        // path, as a separate argument.
        val networkOfflineFlag = getNetworkOfflineFlag()
        // 如果没有可用的eCPM数据，使用默认值
        val ecpm = ecpmInfo?.preEcpm?.toDouble() ?: if (noAd) 30000.0 else 35000.0

        // These fields come from the latest draw, so rewarded must run after
        // requestUserLotteryStatistics or noAdUserLotteryStatistics has stored lotteryBean.
        val lotteryKey = lotteryBean.lottery_key
        val lotteryName = lotteryBean.lottery_name
        val adNetworkPlatformName = ecpmInfo?.adNetworkPlatformName ?: ""
        val adNetworkRitId = ecpmInfo?.adNetworkRitId ?: ""
        val requestId = ecpmInfo?.requestId ?: ""
        // Missing ad data is sent as empty strings and 0; the eCPM falls back to 30000.0 without
        // an ad and 35000.0 with one.
        val reqBiddingType = ecpmInfo?.reqBiddingType ?: 0
        val lotteryCode = lotteryBean.lottery_code

        // 构造原始数据
        val userJs = JSON.toJSONString(
            RaffleStatisticsBean(
                lotteryKey,
                lotteryName,
                "1",
                adNetworkPlatformName,
                adNetworkRitId,
                requestId,
                reqBiddingType,
                ecpm,
                networkOfflineFlag,
                lotteryCode
            )
        )

        // 加密数据
        val aesData = AesUtils.aesEncrypt(userJs, AesUtils.VIPARA)

        // 将数据序列化为 JSON 字符串
        val aes = JSON.toJSONString(UserStatisticsAesBean(aesData))

        // 上报打点数据
        if (!noAd) {
            // The ad path is used both for a verified reward and for a failed ad show; both send
            // the same encrypted body, and only the endpoint differs.
            DataRepository.instance.getRaffleStatistics(aes, stringCallback {
                onResult {
                    rewardedCallBack(it)
                }
            })
        } else {
            // Used only by noAdUserLotteryStatistics, which passes noAd as true.
            DataRepository.instance.getRaffleStatisticsFail(aes, networkOfflineFlag,stringCallback {
                onResult {
                    rewardedCallBack(it)
                }
            })
        }
    }

    //点击抽奖按钮，请求抽奖接口
    fun requestUserLotteryStatistics() {
        // Without a login, no draw is requested and no report is sent.
        if (!UserSession.isLogin) {
            return
        }

        // Only a success whose msg equals "点击成功" counts as a draw; any other result shows the
        // server message.
        DataRepository.instance.clickLottery(stringCallback {
            onResult {
                hideLoading()
                // hideLoading runs for every result, whether or not the draw was accepted.
                if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
                    lotteryBean = parse<UserLotteryBean>(it.data) ?: return@onResult
                    if (lotteryBean == null) return@onResult

                    //开关闭广告加载
                    if (lotteryBean.lottery_num==0) setAdBannerLoaded(true)

                    //用户剩余幸运值
                    setCurrentStatus(lotteryBean.lottery_num)
                    // 随机下次抽奖间隔（分钟转毫秒）
                    val random = (getBannerMargin() * 60000..getBannerOffset() * 60000).random().toLong()
                    // The interval lies between getBannerMargin and getBannerOffset minutes; for
                    // example, 2 and 5 give a range of 120000 to 300000 ms, and if 180000 is
                    // picked the next draw is allowed 3 minutes from now.
                    setLastShowTime(random)
                    // Stored locally for the cooldown check and sent to the server below so that
                    // initView can restore it.
                    setLastRequestTime(System.currentTimeMillis() + getLastShowTime())
                    // The result of saving is ignored.
                    DataRepository.instance.setCountDown(
                        getLastRequestTime(),
                        stringCallback { onResult { } })

                    //记录用户设备信息
                    UserDeviceInfo.storeUserDeviceInfoAsync(context, 3)

                    // Shows the ad on the UI thread; the listeners set in adRewardInit then report
                    // the reward.
                    runOnUi {
                        adReward.showAd(hostActivity)
                    }

                }else{
                    PopTip.show(it.msg)
                }
            }
        })
    }

    //点击抽奖按钮，请求无广告抽奖接口
    fun noAdUserLotteryStatistics() {
        // Same click request and cooldown steps as the ad path, but the reward is reported right
        // away with no ad data.
        if (!UserSession.isLogin) {
            return
        }

        DataRepository.instance.clickLottery(stringCallback {
            onResult {
                hideLoading()
                if (it.isSuccess && TextUtils.equals(it.msg, "点击成功")) {
                    lotteryBean = parse<UserLotteryBean>(it.data) ?: return@onResult
                    if (lotteryBean == null) return@onResult

                    //开关闭广告加载
                    if (lotteryBean.lottery_num==0) setAdBannerLoaded(true)

                    //用户剩余幸运值
                    setCurrentStatus(lotteryBean.lottery_num)
                    // 随机下次抽奖间隔（分钟转毫秒）
                    val random =(getBannerMargin() * 60000..getBannerOffset() * 60000).random().toLong()
                    setLastShowTime(random)
                    setLastRequestTime(System.currentTimeMillis() + getLastShowTime())
                    DataRepository.instance.setCountDown(
                        getLastRequestTime(),
                        stringCallback { onResult { } })

                    // A null ecpmInfo gives the 30000.0 default and the no-ad endpoint.
                    rewarded(null, true)
                }else{
                    PopTip.show(it.msg)
                }
            }
        })
    }

    /**
     * 处理广告奖励上报的响应
     */
    private fun rewardedCallBack(response: ResultResponse) {
        // A failed report shows its code and message and passes no coins to the page.
        if (response.isSuccess) {
            val userStaticsResultBean = parse<UserStatisticsResultBean>(response.data)

            // Only a parsed result with a positive price shows the real amount; an unparsable body
            // or a price of 0 or less shows 0.01 instead.
            if (userStaticsResultBean != null && userStaticsResultBean.price > 0) {
                EventTracker.trackPayment(price = userStaticsResultBean.price.toInt())

                // 根据不同屏幕方向显示不同样式的对话框
                val isLandscapeMode = sharedViewModel.gameInfo?.value?.is_landscape == 1
                // The landscape dialog passes the amount to the page from both of its buttons; the
                // portrait dialog has a single button that does the same.
                if (isLandscapeMode) {
                    DialogHelper.showLandscapeCoinDialog(
                        hostActivity,
                        "金币到账",
                        "恭喜你获得金币${userStaticsResultBean.price}",
                        "取消",
                        "确定",
                        { returnCoin(userStaticsResultBean.price.toString()) },
                        { returnCoin(userStaticsResultBean.price.toString()); true }
                    )
                } else {
                    DialogHelper.showCoinDialog(
                        hostActivity,
                        "恭喜你获得金币${userStaticsResultBean.price}"
                    ) { returnCoin(userStaticsResultBean.price.toString()); true }
                }
            } else {
                // 无结果或价格为0时的处理
                val isLandscapeMode = sharedViewModel.gameInfo?.value?.is_landscape == 1
                // Same dialog choice as above, with the fixed amount 0.01 sent to the page.
                if (isLandscapeMode) {
                    DialogHelper.showLandscapeCoinDialog(
                        hostActivity,
                        "金币到账",
                        "恭喜你获得金币0.01",
                        "取消",
                        "确定",
                        { returnCoin("0.01") },
                        { returnCoin("0.01"); true }
                    )
                } else {
                    DialogHelper.showCoinDialog(
                        hostActivity,
                        "恭喜你获得金币0.01"
                    ) { returnCoin("0.01"); true }
                }
            }

            // 处理防沉迷逻辑
            if (userStaticsResultBean?.game_addiction_enable==1) {
                // Logs the flag and builds a JSON object holding the username.
                LogUtils.dTag("devlog", "激励视频是否达标：${userStaticsResultBean.game_addiction_enable}")
                val obj = JSONObject()
                runCatching {
                    obj.put("game_addiction_user_info", UserSession.userInfo?.username)
                }
            }

        } else {
            // 请求失败处理
            PopTip.show("网络开小差了，金币不见了。 Error: ${response.code},Info: ${response.msg}")
        }
    }

    //倒计时监听器
    private fun setupCountdownListener() {
        // Ticks update the remaining count and wait in the dialog; finishing clears the cooldown.
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                // The count is read on every tick, so a change made while the dialog is open
                // appears within a second.
                nextTimeView?.text = "剩余福利: ${getCurrentStatus()}次\n福利倒计时: ${
                    timeFormat?.format(Date(millisUntilFinished))
                }"
            }

            override fun onFinish() {
                // Closes the dialog when the wait is over.
                if (nextTimeDialog != null) nextTimeDialog!!.dismiss()
                // 重置last_request_time
                setLastRequestTime(0)
                if (!adReward.isAdReady()) {
                    // 请求广告
                    adReward.loadAdIfNeeded()
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Loads the remaining draw count after the risk check passes and marks draws as used up when
     * it is 0.
     */
    fun requestUserLotteryStatisticsNum() {
        DataRepository.instance.getRaffleStatisticsNum(
            stringCallback {
                onResult {
                  if (it.isSuccess){
                      // An unparsable body leaves the stored count and flag unchanged.
                      val luckyNumBean  =parse<LuckyNumBean>(it.data) ?: return@onResult
                      //用户剩余幸运值
                      setCurrentStatus(luckyNumBean.available_num)
                      //开关闭广告加载
                      if (getCurrentStatus() == 0) setAdBannerLoaded(true)
                  }
                }
            })
    }

    /**
     * Tells the page through returnMessage when OK is tapped; returning false lets the dialog
     * close as normal.
     */
    private fun showSweetHint(todayLuckyEnd: String) {
        MessageDialog.show(
            getString(R.string.sweet_hint),
            todayLuckyEnd,
            getString(R.string.ok)
        )
            .setOkButtonClickListener { _, _ ->
                // 通知js端对话框已经显示
                agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                // Returning true would keep the dialog open.
                false
            }
    }

    /**
     * Lets the base class finish its own teardown first, then destroys the web view.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    /**
     * Runs in addition to onFragmentPause, so the web view may be paused twice.
     */
    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }
}
