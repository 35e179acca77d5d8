/*
 * A single static helper that closes a framework dialog.
 */
package com.welsalix.fly.base.dialog

/** Closing a framework dialog. */
object DialogExt {
    @JvmStatic
    fun dismissDialog(dialog: BaseFlyDialogFragment) {
        // Allowing state loss means a dismiss after the activity saved its state does not throw.
        dialog.dismissAllowingStateLoss()
    }
}
