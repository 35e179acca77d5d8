/*
 * Handles the send-code click. It validates the phone field, requests an SMS code through
 * DataRepository, then disables the code button and posts DialogHelper.countdownRunnable to
 * DialogHelper.handler.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.LogUtils
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.bean.CodeBean
import com.example.gemdungeon.databinding.DialogLoginBinding
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

class RegisterDialogSendCodeClick(
    private val binding: DialogLoginBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        val phone: String? = binding.edPhone.text?.toString()
        // The phone must be exactly 11 characters, so a 10-digit entry shows the tip and stops.
        // The null check also lets phone be used as a non-null String below.
        if (StringUtils.isEmpty(phone) || phone == null || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        //发送验证码
        val bean = CodeBean(phone, "mobilelogin")
        val repository = DataRepository.instance
        repository.sendSms(
            bean, binding.stringCallback {
                // The result is only logged with the tag "wfx". Nothing is shown to the user.
                onResult { LogUtils.iTag("wfx", bean, it) }
            }
        )
        // The button is disabled and the countdown is posted right after sendSms is called,
        // without waiting for its result.
        binding.btnCode.isEnabled = false
        DialogHelper.handler.post(DialogHelper.countdownRunnable)
    }
}
