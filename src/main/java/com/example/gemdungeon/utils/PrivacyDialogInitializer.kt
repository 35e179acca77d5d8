/*
 * Supplies the theme, layout and view setup for a privacy dialog. The setup loads a bundled
 * privacy page into a WebView and wires optional deny and agree buttons to the caller's callbacks.
 * The constructor flags decide which buttons appear and whether the dialog can be cancelled.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogPrivacyBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

class PrivacyDialogInitializer(
    private val cancelable: Boolean,
    private val showDeny: Boolean,
    private val showAgree: Boolean,
    private val denyCallback: () -> Unit,
    private val agreeCallback: () -> Unit
) : FlyDialogCallback {

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // When false, the standard dialog fragment behaviour keeps the back key and outside taps
        // from closing the dialog.
        dialog.isCancelable = cancelable
        // If the view has no data binding, setup stops here and no button listeners are attached.
        val binding = DataBindingUtil.bind<DialogPrivacyBinding>(contentView) ?: return
        binding.apply {
            webview.settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            webview.loadUrl("file:///android_asset/privacy.html")
            tvDeny.isVisible = showDeny
            // click listener with the library's default interval
            tvDeny.setOnSingleClickListener {
                // Deny leaves the dialog open, so closing it is up to the caller's callback.
                denyCallback()
            }
            tvAgree.isVisible = showAgree
            tvAgree.setOnSingleClickListener {
                // The callback runs before the dialog is dismissed.
                agreeCallback()
                DialogExt.dismissDialog(dialog)
            }
        }
    }
}
