/*
 * Shows an alert explaining which permissions were denied. Its two buttons each dismiss the dialog
 * and then run the caller's matching callback, and both callbacks do nothing by default.
 */
package com.tornebex.common.utils.permissions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.tornebex.common.R

internal object PermissionDialog {

    fun showPermissionDialog(
        context: Context,
        deniedList: List<String>,
        onNegativeAction: () -> Unit = {},
        onPositiveAction: () -> Unit = {}
    ) {
        // The denied list is spread into varargs to build the message text.
        val message = PermissionMessage.buildMessage(context, *deniedList.toTypedArray())
        // The dialog is not cancellable, so back presses and outside taps don't close it, and only
        // the two buttons do.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(R.string.common_permission_alert)
            .setMessage(message)
            .setPositiveButton(R.string.common_permission_goto_setting_page) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                onPositiveAction()
            }.setNegativeButton(R.string.common_permission_cancel) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                onNegativeAction()
            }.show()
    }
}
