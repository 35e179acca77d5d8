/*
 * Adapts a cancel action to a View click function and ignores the clicked view.
 */
package com.example.gemdungeon.utils

import android.view.View
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt

/** Dismisses the dialog, then runs the cancel callback. */
class ConfirmCancelClickListener(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Dismissal comes first, so the callback runs after the dialog has been asked to close.
        DialogExt.dismissDialog(dialog)
        cancelCallback()
    }
}
