package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.appColor
import com.tornebex.common.ext.getContext
import com.blankj.utilcode.util.SpanUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.LoginBean
import com.example.gemdungeon.databinding.DialogLoginBinding
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.OooO
import com.welsalix.fly.base.dialog.OooOO0
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory
import kotlin.jvm.internal.Ref

/**
 * 登录弹窗回调。
 */
class RegisterDialogListener(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit,
) : OooOO0 {

    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        dialog.isCancelable = false
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.run {
            SpanUtils.Ooooo0o(tvPrivacy)
                .OooO00o("我已阅读并同意")
                .OooO00o("《用户协议》《隐私政策》")
                .Oooo00O(R.color.color_009eff.appColor)
                .OooOoO0(AgreementClickSpan(owner))
                .OooOOOo()

            val isSelect = Ref.BooleanRef()
            loginIvSelect.setOnSingleClickListener { v: View ->
                v.isSelected = !v.isSelected
                isSelect.element = v.isSelected
            }
            DialogHelper.setCodeButton(loginBtCode)
            loginBtCode.setOnSingleClickListener { v: View ->
                val mobile = edPhone.text.toString()
                if (StringUtils.isEmpty(mobile) || mobile.length != 11) {
                    PopTip.show("请输入正确的手机号")
                }
            }

            //登录
            loginBtLogin.setOnSingleClickListener { btn: View ->
                val mobile = edPhone.text.toString()
                val code = edCode.text.toString()
                val pwd = Md5Utils.md5(pwd.text.toString())
                when {
                    StringUtils.isEmpty(mobile) || mobile.length != 11 -> {
                        PopTip.show("请输入正确的手机号")
                    }
                    StringUtils.isEmpty(code) || code.length != 6 -> {
                        PopTip.show("请输入正确的验证码")
                    }
                    !isSelect.element -> {
                        PopTip.show("请先勾选用户协议和隐私政策")
                    }
                    else -> {
                        val context = owner.getContext()
                        val factory = DeviceUuidFactory(context)
                        val utils = AppUtils.getAppInfo()
                        val data =
                            LoginBean(mobile, pwd, code, utils?.packageName!!, factory.uuid.toString())
                        DataRepository.instance.loginWithMobile(
                            data,
                            stringCallback {
                                onResult = { result ->
                                    PopTip.show(result.msg)
                                    if (result.isSuccess) {
                                        val userInfo = result.data?.let { json ->
                                            try {
                                                GsonFactory.gson.fromJson<UserInfo>(
                                                    json,
                                                    UserInfoTypeToken().type
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                null
                                            }
                                        }
                                        if (userInfo != null) {
                                            UserSession.setToken(userInfo.token_data?.token)
                                            UserSession.setUserInfo(userInfo)
                                            EventTracker.trackRegister()
                                            DialogHelper.setRegisterDialogShowing(false)
                                            DialogHelper.setPwdLoginDialogShowing(false)
                                            // 登录成功回调
                                            loginSuccessCallback()
                                            OooO.OooO0O0(dialog)
                                            DialogHelper.handler.removeCallbacksAndMessages(null)
                                        }
                                    }
                                }
                            })
                    }
                }
            }

            //三方登录
            loginWx.setOnSingleClickListener {
            }

            loginEye.setOnSingleClickListener { v: View ->
                if (!loginEye.isSelected) {
                    pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                loginEye.isSelected = !loginEye.isSelected
                pwd.setSelection(pwd.length())
            }
        }
    }

    /**
     * 弹窗布局的 Id
     */
    override fun OooO0Oo(): Int {
        return R.layout.dialog_login
    }

    override fun OooO0o0(): Int {
        return com.game.bytxone.R.style.CommonDialogStyle
    }
}
