/*
 * Click handler for the send-code button: it checks the phone field, requests a "resetpwd" SMS
 * through DataRepository, disables the button and starts the shared countdown on DialogHelper's
 * handler.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.bean.CodeBean
import com.example.gemdungeon.databinding.DialogModifypwdBinding
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

open class SendCodeClick(private val binding: DialogModifypwdBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        val phone = binding.edPhone.text?.toString()
        // Accepts only non-empty input of exactly 11 characters; for example, a 10-digit entry
        // shows the error tip and sends nothing.
        if (!StringUtils.isEmpty(phone) && phone != null && phone.length == 11) {
            val bean = CodeBean(phone,"resetpwd")
            DataRepository.Companion.instance.sendSms(
                bean,
                binding.stringCallback {
                    SendCodeCallbacks(bean).invoke(this)
                },
            )
            binding.btnCode.isEnabled = false

            DialogHelper.handler.post(DialogHelper.countdownRunnable)
        } else {
            PopTip.show("请输入正确的手机号")
        }
    }
}
