/*
 * Click handler for the password-login button. It checks the phone, password and agreement
 * checkbox, then posts a login request with the MD5 of the password and the device uuid. isSelect
 * is the same BooleanRef that PwdLoginSelectClickListener flips, so the checkbox state is shared
 * by reference. On success the JSON payload is parsed into UserInfo and stored in UserSession. The
 * dialog closes after loginSuccessCallback runs.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.bean.PwdLoginBean
import com.example.gemdungeon.databinding.DialogPwdloginBinding
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.integration.gson.GsonFactory
import kotlin.jvm.internal.Ref

/**
 * 密码登录按钮点击监听器
 */
class PwdLoginButtonClickListener(
    private val binding: DialogPwdloginBinding,
    private val isSelect: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    override fun invoke(p1: View) {
        val phone = binding.loginPwdEdPhone.text.toString()
        val pwd = Md5Utils.md5Encode(binding.loginPwd.getText().toString())
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(binding.loginPwd.getText().toString())) {
            PopTip.show("请输入密码")
            return
        }
        // The agreement check comes only after the phone and password pass, so those messages are
        // shown first.
        if (!isSelect.element) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }
        val androidId = DeviceUuidFactory(owner.getContext()).uuid.toString()
        val device = AppUtils.getAppInfo()?.packageName!!
        val bean = PwdLoginBean(
            account = phone,
            password = pwd,
            device_id = androidId,
            gamekey = device
        )
        DataRepository.instance
            .loginWithPassword(
                bean,
                binding.stringCallback {
                    onResult {
                        PopTip.show(it.msg)
                        if (it.isSuccess) {
                            // The data string is parsed into UserInfo with Gson; a parse failure
                            // is printed and becomes null.
                            val info = it.data?.let { data ->
                                try {
                                    val type =
                                        object : TypeToken<UserInfo>() {}.type
                                    GsonFactory.gson.fromJson<UserInfo>(data, type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                            // With no data or a failed parse, this returns before the session is
                            // updated, and it also skips resetting login_dialog_showing below.
                            info ?: return@onResult
                            UserSession.setToken(info.token_data?.token)
                            UserSession.setUserInfo(info)
                            // A can_lottery of 0 puts the user on the blacklist; any other value,
                            // such as 1, clears it.
                            PrivacyConfig.setBlackList(info.can_lottery == 0)
                            EventTracker.trackRegister()
                            loginSuccessCallback()
                            DialogExt.dismissDialog(dialog)
                        }
                        // This also runs for failed responses, so the flag is cleared even while
                        // the dialog stays open.
                        DialogHelper.login_dialog_showing = false
                    }
                })
    }
}
