/*
 * Handles a password-change response: it always shows the message as a PopTip, and on code 200 or
 * the reset-success message it runs the success action, then dismisses the dialog.
 */
package com.example.gemdungeon.utils

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt

open class ModifyPwdResult(private val modifySuccess: () -> Unit,private val dialog: BaseFlyDialogFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        PopTip.show(it.msg)
        if (it.code == 200 || TextUtils.equals(it.msg, "重置密码成功")) {
            modifySuccess()
            DialogExt.dismissDialog(dialog)
        }
    }
}
