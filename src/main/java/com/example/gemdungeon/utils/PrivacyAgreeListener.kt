/*
 * Click listener that runs the agree callback first, then dismisses the dialog it was built with;
 * the clicked view is ignored.
 */
package com.example.gemdungeon.utils

import android.view.View
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt

internal class PrivacyAgreeListener(
    private val agreeCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        agreeCallback()
        DialogExt.dismissDialog(dialog)
    }
}
