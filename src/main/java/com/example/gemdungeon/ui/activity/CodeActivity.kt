/*
 * Sends an SMS verification code to a phone number, then, depending on the integer flag from the
 * launching Intent, completes a code login, a password-plus-code login, or passes the code on to a
 * password reset screen. initParameters reads flag, phone and pwd from the Intent. initView then
 * requests a code at once and starts a 60-second countdown that locks the resend label. The main
 * button branches on flag; both login branches parse the server's JSON data into UserInfo, store
 * the token and user in UserSession, and call jumpToHome. The shared countDownTimer is stopped on
 * back, when going home and in onDestroy.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.CodeBean
import com.example.gemdungeon.bean.LoginBean
import com.example.gemdungeon.bean.VerificationLoginBean
import com.example.gemdungeon.countdown.CountDownTimerImpl
import com.example.gemdungeon.countdown.interfaces.CountDownListener
import com.example.gemdungeon.databinding.ActivityCodeBinding
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.EventTracker
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.UserDeviceInfo
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory

class CodeActivity :
    BaseActivity() {
    private val dataBinding: ActivityCodeBinding by viewBinding {}
    private var phone: String = ""
    /**
     * Held as entered; only the flag 1 branch uses it, and it is MD5-hashed with Md5Utils before
     * being put into LoginBean.
     */
    private var pwd: String = ""
    private var countDownTimer: CountDownTimerImpl? = null
    /**
     * Mode chosen by the caller: 0 is code login, 1 is password login with the code, 2 forwards to
     * password reset. A missing extra gives 0.
     */
    private var flag = 0
    /**
     * Set once jumpToHome has run, so a second successful callback cannot start HomeActivity
     * again.
     */
    private var navigatedHome = false

    override fun initListeners() {
        super.initListeners()
        dataBinding.ivBack.setOnSingleClickListener {
            // Stopping before finish keeps onTick from writing to the views of a closing screen.
            countDownTimer?.let { kotlin.run { countDownTimer?.stop() } }
            countDownTimer = null
            finish()
        }

        // The label is disabled while the countdown runs and re-enabled only in onFinish, so a
        // resend can happen at most once per 60 seconds.
        dataBinding.tvCountDown.setOnSingleClickListener {
            requestVerificationCode()
            startCountdown()
        }

        dataBinding.btn.setOnSingleClickListener {
            val code = dataBinding.code.getContent()
            val deviceUuidFactory = DeviceUuidFactory(this)
            when (flag) {
                // The code is not checked on this screen; phone and code travel as extras to
                // ForgetPwdActivity, and this activity is not finished.
                2 -> {
                    startActivity(Intent(this, ForgetPwdActivity::class.java).apply {
                        putExtra("phone", phone)
                        putExtra("code", code)
                    })
                }

                0 -> {
                    val loginBean = VerificationLoginBean(
                        phone = phone,
                        code = code,
                        androidID = AppUtils.getAppInfo()?.packageName!!,
                        machineCode = deviceUuidFactory.uuid.toString()
                    )
                    DataRepository.instance.verificationLogin(
                        loginBean,
                        this@CodeActivity.stringCallback {
                            onResult {
                                // The tip shows the server message on success and on failure
                                // alike; only a successful result whose data Gson can parse leads
                                // further.
                                PopTip.show(it.msg)
                                if (it.isSuccess) {
                                    val userInfo: UserInfo? = it.data?.let { data ->
                                        try {
                                            val type =
                                                object : TypeToken<UserInfo>() {}.type
                                            GsonFactory.gson
                                                .fromJson<UserInfo>(data, type)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // Malformed data gives null here, so nothing is stored
                                            // and the screen stays open after the tip.
                                            null
                                        }
                                    }
                                    userInfo?.let { info ->
                                        UserSession.setToken(info.token_data?.token)
                                        UserSession.setUserInfo(info)
                                        // A can_lottery of 0 passes true to the black list
                                        // setting; any other value passes false.
                                        PrivacyConfig.setBlackList(info.can_lottery == 0)
                                        EventTracker.trackRegister()
                                        jumpToHome()
                                    }
                                }
                            }
                        },
                    )
                }

                // Same flow as flag 0 but with LoginBean, which also carries the hashed password.
                // This branch does not touch PrivacyConfig, and it also stores device info through
                // UserDeviceInfo with the argument 2.
                1 -> {
                    val loginBean = LoginBean(
                        phone = phone,
                        password = Md5Utils.md5Encode(pwd),
                        code = code,
                        androidID = AppUtils.getAppInfo()?.packageName!!,
                        machineCode = deviceUuidFactory.uuid.toString(),
                    )
                    DataRepository.instance.loginWithMobile(
                        loginBean,
                        this@CodeActivity.stringCallback {
                            onResult {
                                PopTip.show(it.msg)
                                if (it.isSuccess) {
                                    val userInfo: UserInfo? = it.data?.let { data ->
                                        try {
                                            val type =
                                                object : TypeToken<UserInfo>() {}.type
                                            GsonFactory.gson
                                                .fromJson<UserInfo>(data, type)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }
                                    userInfo?.let { info ->
                                        UserSession.setToken(info.token_data?.token)
                                        UserSession.setUserInfo(info)
                                        EventTracker.trackRegister()
                                        UserDeviceInfo.storeUserDeviceInfoAsync(this@CodeActivity, 2)
                                        jumpToHome()
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        flag = intent.getIntExtra("flag", 0)
        // getStringExtra returns null when the extra is absent (no "pwd" for flags 0 and 2).
        phone = intent.getStringExtra("phone").orEmpty()
        pwd = intent.getStringExtra("pwd").orEmpty()
    }

    override fun initData() {
        super.initData()
        // The phone is shown after a fixed +86 prefix in a sentence saying a code was sent to it.
        dataBinding.tvPhone.text = "已向您的手机" + "+86 " + "$phone" + "发送验证码"
        // Only the button label varies by flag; any other value keeps the layout's own text.
        when (flag) {
            0 -> {
                dataBinding.btn.text = getString(R.string.join_game)
            }

            1 -> {
                dataBinding.btn.text = getString(R.string.complete_register)
            }

            2 -> {
                dataBinding.btn.text = getString(R.string.modify_pwd)
            }
        }


    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_code)
    }
    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.top)
        // The first code is sent as soon as the view is built, without a tap. This uses flag and
        // phone, so it relies on initParameters having filled them.
        requestVerificationCode()
        startCountdown()
    }

    private fun startCountdown() {
        dataBinding.tvCountDown.isEnabled = false
        // 60 000 ms in total, ticking every 1 000 ms.
        countDownTimer = CountDownTimerImpl(60 * 1000, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                val value: String = millisUntilFinished.toString()
                // Seconds are taken from the leading digits of the remaining milliseconds
                val date = if (value.length == 4) {
                    value.substring(0, 1)
                } else {
                    value.substring(0, 2)
                }
                dataBinding.tvCountDown.text = "重新发送: ${date}s"
            }

            override fun onFinish() {
                // This is the only place that makes the resend label tappable again.
                dataBinding.tvCountDown.isEnabled = true
                dataBinding.tvCountDown.text = "重新发送"
            }

            override fun onCancel() {

            }
        })
        countDownTimer?.start()
    }

    /**
     * The purpose string sent with the phone follows the mode: verificationLogin for 0,
     * mobilelogin for 1, resetpwd for 2.
     */
    private fun requestVerificationCode() {
        var codeBean: CodeBean? = null
        when (flag) {
            0 -> {
                codeBean = CodeBean(phone, "verificationLogin")

            }

            1 -> {
                codeBean = CodeBean(phone, "mobilelogin")
            }

            2 -> {
                codeBean = CodeBean(phone, "resetpwd")
            }


        }

        DataRepository.instance.sendSms(
            codeBean!!,
            stringCallback {
                // The response is only logged under the wfx tag. No tip is shown, and a failed
                // send does not stop the countdown.
                onResult {
                    LogUtils.iTag("wfx", codeBean, it)
                }
            },
        )
    }

    private fun jumpToHome() {
        // Guards against repeat calls, such as two overlapping login responses.
        if (navigatedHome) return
        countDownTimer?.let {
            countDownTimer?.stop()
        }
        countDownTimer = null
        navigatedHome = true
        val intent = Intent(this, HomeActivity::class.java).apply {
            // Clearing the task removes this screen and any earlier screens in it, so back from
            // HomeActivity does not return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * Covers exits that skip the ivBack handler, such as the system back, so the timer is stopped
     * whenever the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            countDownTimer?.stop()
        }
        countDownTimer = null
    }

    override fun initObserver() {

    }


}
