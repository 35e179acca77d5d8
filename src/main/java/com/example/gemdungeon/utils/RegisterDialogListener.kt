/*
 * Drives the mobile login dialog. initView binds the layout, builds the agreement text with a
 * click span, and wires the agreement toggle, code button, login button and password eye. Login
 * checks the phone, code and agreement, then sends a LoginBean through DataRepository. A
 * successful reply is parsed into UserInfo and stored in UserSession. The register event is
 * tracked, the DialogHelper showing flags are cleared, the success callback runs, and the dialog
 * is dismissed before DialogHelper's handler queue is emptied. getLayoutId and getThemeStyle give
 * the layout and style the dialog framework uses.
 */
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
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory
import kotlin.jvm.internal.Ref

/**
 * 登录弹窗回调。
 */
class RegisterDialogListener(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit,
) : FlyDialogCallback {

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // The dialog cannot be cancelled by back press or an outside touch. Within this listener,
        // only a successful login dismisses it.
        dialog.isCancelable = false
        // If bind returns null, none of the controls below are wired.
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.run {
            SpanUtils.with(tvPrivacy)
                .append("我已阅读并同意")
                .append("《用户协议》《隐私政策》")
                .setForegroundColor(R.color.color_009eff.appColor)
                .setClickSpan(AgreementClickSpan(owner))
                .create()

            // This flag is handed to the select click handler and read by the login handler. It
            // starts false, so login is refused until the agreement is ticked.
            val isSelect = Ref.BooleanRef()
            ivSelect.setOnSingleClickListener(callback = RegisterDialogSelectClick(isSelect, this))
            // Stores the code button in shared DialogHelper state, where code outside this dialog
            // can reach it.
            DialogHelper.codeButton = btnCode
            btnCode.setOnSingleClickListener(callback = RegisterDialogSendCodeClick(this))

            //登录
            btnLogin.setOnSingleClickListener { btn: View ->
                val mobile = edPhone.text.toString()
                val code = edCode.text.toString()
                // Only the password is hashed. In the initializer, pwd still means the binding's
                // field; after this line, inside this lambda, pwd is the hashed String.
                val pwd = Md5Utils.md5Encode(pwd.text.toString())
                // The checks run in order, and only the first failure shows a tip. For example, an
                // 11-character phone with a 5-character code reports the code error even when the
                // agreement is unticked.
                when {
                    // Only emptiness and an exact length of 11 are checked, not whether the
                    // characters are digits.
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
                        // Along with the phone, hashed password and code, the request carries the
                        // app package name and the device UUID.
                        val utils = AppUtils.getAppInfo()
                        val data =
                            LoginBean(mobile, pwd, code, utils?.packageName!!, factory.uuid.toString())
                        DataRepository.instance.loginWithMobile(
                            data,
                            stringCallback {
                                // The server message is shown for every result, whether it
                                // succeeds or fails.
                                onResult = { result ->
                                    PopTip.show(result.msg)
                                    if (result.isSuccess) {
                                        // A missing data string or a parse failure yields null. In
                                        // that case a successful reply shows its message but
                                        // leaves the dialog open.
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
                                            // A null token_data stores a null token. The token is
                                            // set before the user info.
                                            UserSession.setToken(userInfo.token_data?.token)
                                            UserSession.setUserInfo(userInfo)
                                            EventTracker.trackRegister()
                                            DialogHelper.register_dialog_showing = false
                                            DialogHelper.login_dialog_showing = false
                                            // 登录成功回调
                                            loginSuccessCallback()
                                            DialogExt.dismissDialog(dialog)
                                            // Passing null removes every pending callback and
                                            // message on the shared handler.
                                            DialogHelper.handler.removeCallbacksAndMessages(null)
                                        }
                                    }
                                }
                            })
                    }
                }
            }

            //三方登录
            wx.setOnSingleClickListener {
            }

            // Toggles the password between visible and hidden, with the eye's selected state
            // meaning visible.
            eye.setOnSingleClickListener { v: View ->
                if (!eye.isSelected) {
                    pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                eye.isSelected = !eye.isSelected
                // Keeps the cursor at the end of the text after the transformation changes.
                pwd.setSelection(pwd.length())
            }
        }
    }

    /**
     * 弹窗布局的 Id
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun getThemeStyle(): Int {
        // The theme comes from the R class of another package, not this app's.
        return com.game.bytxone.R.style.CommonDialogStyle
    }
}
