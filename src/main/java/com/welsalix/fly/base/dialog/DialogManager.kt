/*
 * Shows a framework dialog through the fragment manager of the activity it was set up with.
 */
package com.welsalix.fly.base.dialog

import androidx.fragment.app.FragmentActivity

/** The framework's dialog manager. */
object DialogManager {
    /** Shows the dialog over the activity it was set up with. */
    @JvmStatic
    fun show(dialog: BaseFlyDialogFragment) {
        // Throws ClassCastException when setup was not called or its context is not a
        // FragmentActivity.
        val activity = dialog.hostContext as FragmentActivity
        // The dialog's class simple name serves as the fragment tag.
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
    }
}
