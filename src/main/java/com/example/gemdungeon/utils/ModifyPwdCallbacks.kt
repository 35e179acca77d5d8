/*
 * Configures a request's callbacks so its result goes to ModifyPwdResult with the same success
 * action and dialog.
 */
package com.example.gemdungeon.utils

import com.tornebex.common.ext.RequestCallbacks
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment

open class ModifyPwdCallbacks(val modifySuccess: () -> Unit,val dialog: BaseFlyDialogFragment) : (RequestCallbacks) -> Unit {
    override fun invoke(it: RequestCallbacks) {
        it.onResult = ModifyPwdResult(modifySuccess,dialog)
    }
}
