/*
 * Releases the native ad helper when the coin dialog is dismissed. Passing the same AdNativeUtils
 * used by the binder frees the ad that was loaded there.
 */
package com.example.gemdungeon.utils

import com.example.gemdungeon.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * Dismiss callback for Coin dialog
 */
class CoinDialogDismissCallback(
    private val adNative: AdNativeUtils
) : DialogLifecycleCallback<CustomDialog>() {

    override fun onDismiss(dialog: CustomDialog?) {
        adNative.release()
    }
}
