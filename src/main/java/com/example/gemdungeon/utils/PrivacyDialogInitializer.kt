package com.example.gemdungeon.utils

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogPrivacyBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.OooO0O0
import com.welsalix.fly.base.dialog.OooOO0
import com.welsalix.fly.ext.setOnSingleClickListener

class PrivacyDialogInitializer(
    private val cancelable: Boolean,
    private val showDeny: Boolean,
    private val showAgree: Boolean,
    private val denyCallback: () -> Unit,
    private val agreeCallback: () -> Unit
) : OooOO0 {

    /**
     * Every dialog here uses the same shared style, so changing it affects the revive and wheel
     * dialogs too.
     */
    override fun OooO0o0(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun OooO0Oo(): Int = R.layout.dialog_privacy

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Set before binding so the cancel behaviour applies even if the bind below fails and
        // returns early.
        dialog.isCancelable = cancelable
        val binding = DataBindingUtil.bind<DialogPrivacyBinding>(contentView) ?: return
        binding.apply {
            // Settings are applied before loadUrl so the page loads with scripts and storage
            // already enabled.
            privacyWebView.settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
            }
            privacyWebView.loadUrl("file:///android_asset/privacy.html")
            privacyTvDeny.isVisible = showDeny
            // click listener with the library's default interval
            privacyTvDeny.setOnSingleClickListener {
                denyCallback()
            }
            privacyTvAgree.isVisible = showAgree
            privacyTvAgree.setOnSingleClickListener {
                // The callback runs first, then the dialog closes.
                agreeCallback()
                // closes the dialog
                dialog.OooO0O0()
            }
        }
    }
}
