/*
 * Close handler for the password-login dialog: it dismisses the dialog and then opens the register
 * dialog on the same owner, so closing switches to registration.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt

/**
 * 密码登录关闭监听器
 */
class PwdLoginCloseClickListener(
    private val dialog: BaseFlyDialogFragment,
    private val owner: LifecycleOwner
) : (View) -> Unit {

    override fun invoke(p1: View) {
        DialogExt.dismissDialog(dialog)
        DialogHelper.showRegisterDialog(owner)
    }
}
