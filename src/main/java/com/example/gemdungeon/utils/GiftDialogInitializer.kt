/*
 * Supplies the gift dialog's theme, layout and two button handlers to the dialog framework.
 * secondButton runs watchAd and firstButton runs cancelAd, and each runs its callback before
 * dismissing, the reverse of the confirm dialog's cancel order. No cancel flag is set here.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogGiftBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

internal class GiftDialogInitializer(
    private val watchAd: () -> Unit,
    private val cancelAd: () -> Unit
) : FlyDialogCallback {

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_gift

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // With no binding, neither button gets a listener.
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        binding.secondButton.setOnSingleClickListener {
            watchAd()
            DialogExt.dismissDialog(dialog)
        }
        binding.firstButton.setOnSingleClickListener {
            cancelAd()
            DialogExt.dismissDialog(dialog)
        }
    }
}
