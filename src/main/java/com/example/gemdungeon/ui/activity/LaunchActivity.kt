/*
 * Runs the app's launch screen: it decides whether to show the privacy dialog or a splash ad,
 * fetches server settings and the user's state, and then moves on to the next screen. initView
 * starts the game-config and user-info requests at once, and after a fixed delay shows the privacy
 * dialog or the splash ad. SDK start-up runs only once privacy is accepted, and an "isInitSdk"
 * flag in MMKV lets the module start-up run once per launch. Every exit path ends in navigateNext,
 * which uses the navigated and adShowing flags to make sure the app navigates only once.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.clearCache
import com.tornebex.common.ext.appDrawable
import com.tornebex.common.ext.getStatusBarHeight
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.MmkvHelper
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.IpLocationBean
import com.example.gemdungeon.databinding.ActivityLaunchBinding
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.splash.AdSplashUtils
import com.example.gemdungeon.info.GameInfo
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.ui.base.AppInitializer
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.DialogHelper
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.runOnBackground

class LaunchActivity : BaseActivity() {

    private val dataBinging by viewBinding<ActivityLaunchBinding>()

    private val splashAd by lazy { AdSplashUtils() }

    /**
     * Set on the first successful navigateNext, so later calls from ad callbacks or timers do
     * nothing.
     */
    private var navigated = false
    /**
     * While true, navigateNext returns early; the ad's failed, completed and dismiss callbacks
     * clear it before they navigate.
     */
    private var adShowing = false
    /**
     * Chooses HomeActivity over MainActivity, and is read only when navigation happens.
     */
    private var hasUserInfo = false

    /**
     * Returning false stops the launch. A MAIN/LAUNCHER intent on a task that is not the root
     * finishes this screen, so the task that already exists comes to the front. clearCache runs
     * only when the launch goes on.
     */
    override fun checkLaunchState(savedInstanceState: Bundle?): Boolean {
        if (!super.checkLaunchState(savedInstanceState)) return false
        // A launcher intent on a task that is not the root means the app is already running
        if (!isTaskRoot) {
            val intent = getIntent()
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                return false
            }
        }
        clearCache()
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_launch)
    }

    override fun initView(view: View?) {
        dataBinging.launchYear.loadImage(R.mipmap.icon_old_year_sixteen)
        dataBinging.addictedText.background = R.color.black.appDrawable

        // After splashDelay (1500 ms), the privacy dialog or the splash ad takes over.
        postDelayed({
            if (PrivacyConfig.isShowPrivacy()) {
                showPrivacy()
            } else {
                showAd()
            }
        }, splashDelay)

        // Once privacy was accepted, every launch starts the SDKs again; "isInitSdk" marks the
        // modules started in this run only.
        MmkvHelper.putBoolean("isInitSdk", false)
        // When privacy was accepted in an earlier run, start-up begins now; otherwise the dialog's
        // accept callback starts it.
        if (!PrivacyConfig.isShowPrivacy()) startInit()

        // Both requests run asynchronously and do not wait for each other or for the delayed step
        // above.
        requestGameInfo()
        requestUserInfo()
    }

    private fun showPrivacy() {
        // On decline, the screen shows a tip and stays put. On accept, it clears the privacy flag,
        // starts the SDKs and navigates straight away, with no splash ad in this run.
        DialogHelper.showPrivacy(this, {
            PopTip.show("不同意将无法使用我们的服务")
        }, {
            PrivacyConfig.setShowPrivacy(false)
            startInit()
            navigateNext()
        })
    }

    private fun requestGameInfo() {
        DataRepository.instance.getGame(
            AppUtils.getAppInfo()?.packageName!!,
            stringCallback {
                onResult { result ->
                    if (result.isSuccess) {
                        // When the request fails or the parsed value is null, AdConfig keeps
                        // whatever values it already held.
                        val gameInfo = GsonFactory.fromJson<GameInfo>(result.data)
                        if (gameInfo != null) {
                            sharedViewModel.gameInfo.value = gameInfo
                            applyGameInfo(gameInfo)

                            // The same "isInitSdk" check runs in startInit, so whichever of the
                            // two paths arrives first with privacy accepted starts the modules,
                            // once in this run.
                            if (!MmkvHelper.getBoolean("isInitSdk")
                                && !PrivacyConfig.isShowPrivacy()
                            ) {
                                MmkvHelper.putBoolean("isInitSdk", true)
                                startModulesInit()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Each status field equal to 1 turns its ad type on, and any other value, such as 0 or 2,
     * turns it off. Ids are trimmed of surrounding whitespace before they are stored.
     */
    private fun applyGameInfo(gameInfo: GameInfo) {
        AdConfig.setAdEnabled(gameInfo.ad_status == 1)
        AdConfig.setAppId(gameInfo.game_ad_app_id.trim())
        AdConfig.setAppSecret(gameInfo.game_app_name.trim())
        AdConfig.setRewardEnabled(gameInfo.ad_incentive_video_status == 1)
        AdConfig.setRewardId(gameInfo.ad_incentive_video_code_id.trim())
        AdConfig.setSplashEnabled(gameInfo.ad_open_screen_video_status == 1)
        AdConfig.setSplashId(gameInfo.ad_open_screen_video_code_id.trim())
        AdConfig.setInsertEnabled(gameInfo.ad_plaque_status == 1)
        AdConfig.setInsertId(gameInfo.ad_plaque_code_id.trim())
        AdConfig.setBannerEnabled(gameInfo.ad_banner_status == 1)
        AdConfig.setBannerId(gameInfo.ad_banner_code_id.trim())
        AdConfig.setNativeEnabled(gameInfo.ad_full_screen_video_status == 1)
        AdConfig.setNativeId(gameInfo.ad_full_screen_video_code_id.trim())
    }

    private fun showAd() {
        // With splash ads turned off, the app leaves at once.
        if (!AdConfig.isSplashEnabled()) {
            navigateNext()
            return
        }

        // When loaded sets adShowing, the timeout's navigateNext is blocked, and the later failed,
        // completed or dismiss callback does the navigation instead.
        splashAd.setListener(
            loaded = { adShowing = true },
            failed = {
                adShowing = false
                navigateNext()
            },
            completed = {
                adShowing = false
                navigateNext()
            },
            dismiss = {
                adShowing = false
                navigateNext()
            }
        )

        // The ad is shown in the container only when navigation has not already happened. If the
        // timeout wins the race, nothing is shown.
        splashAd.initAd(this, getStatusBarHeight(), {}, {
            adShowing = true
            if (!navigated) {
                dataBinging.launchAdContainer.visibility = View.VISIBLE
                splashAd.show(dataBinging.launchAdContainer)
            }
        })

        // The timer below starts after loading begins, so the ad has adTimeoutDelay (1500 ms) to
        // mark itself showing.
        splashAd.loadAd()

        // Move on if the splash ad has not taken over in time
        postDelayed({ navigateNext() }, adTimeoutDelay)
    }

    private fun startInit() {
        // These base SDKs start on a background task every launch after privacy is accepted. The
        // module start-up that follows is guarded by the flag.
        runOnBackground {
            AppInitializer.initUmeng(this)
            AppInitializer.initSecurityDevice(this)
            AppInitializer.initDialogX(this)
            AppInitializer.initUpdate(application)
            AppInitializer.initOaid(application)

            if (!MmkvHelper.getBoolean("isInitSdk")
                && !PrivacyConfig.isShowPrivacy()
            ) {
                MmkvHelper.putBoolean("isInitSdk", true)
                startModulesInit()
            }
        }
    }

    private fun startModulesInit() {
        // The ad SDK and the app-log module start on a separate background task, so they do not
        // block the caller.
        runOnBackground {
            AppInitializer.initGroMore(this)
            AppInitializer.initAppLog(this)
        }
    }

    private fun requestUserInfo() {
        // Success is judged by the message text and not by isSuccess. Any other message clears the
        // session.
        DataRepository.instance.getUserInfo(stringCallback {
            onResult {
                if (TextUtils.equals(it.msg, "获取成功")) {
                    val userInfo = GsonFactory.fromJson<UserInfo>(it.data)
                    UserSession.setUserInfo(userInfo)
                    PrivacyConfig.setBlackList(userInfo?.can_lottery == 0)
                    hasUserInfo = true
                } else {
                    UserSession.clear()
                    hasUserInfo = false
                }
            }
        })
        // Refresh the stored IP location when none is stored or the public IP has changed
        Thread {
            // The public IP is fetched on a plain thread, and the comparison runs there.
            val publicIp = fetchPublicIp()
            val needRefresh = UserSession.ipLocation?.origipquery == null
            val changed = UserSession.ipLocation?.origipquery?.equals(publicIp) == false
            if (needRefresh || changed) {
                DataRepository.instance.queryIpLocation(
                    publicIp.toString(),
                    stringCallback {
                        onResult {
                            // The data is parsed as a list with a TypeToken, because Gson needs
                            // the element type for generic lists.
                            val list = Gson().fromJson<List<IpLocationBean>>(
                                it.data,
                                object : TypeToken<List<IpLocationBean>>() {}.type
                            )
                            // Takes the first element only; a missing or empty list leaves the stored
                            // location as it is.
                            list?.firstOrNull()?.let { bean -> UserSession.setIpLocation(bean) }
                        }
                    })
            }
        }.start()
    }

    /**
     * This is public, so the ad helper or other callers may also trigger navigation.
     */
    fun navigateNext() {
        if (adShowing) return
        if (navigated) return
        navigated = true
        // The value is read at this moment. If the user-info response has not arrived yet, it is
        // still false, and MainActivity opens.
        if (hasUserInfo) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the launch screen from the back stack.
        finish()
    }

    override fun statusBarConfig(block: ImmersionBar.() -> Unit) {
        // The caller's block is not applied; this sets only a dark status-bar font.
        super.statusBarConfig { statusBarDarkFont(true) }
    }

    override fun initListeners() {}

    override fun onDestroy() {
        super.onDestroy()
        // The splash helper is released with the screen.
        splashAd.destroy()
        cleanUp()
    }

    companion object {
        /**
         * With a splash ad that never loads, the screen leaves about 3000 ms after initView: 1500
         * ms before showAd, then another 1500 ms before the timeout.
         */
        private const val splashDelay = 1500L
        private const val adTimeoutDelay = 1500L
    }
}
