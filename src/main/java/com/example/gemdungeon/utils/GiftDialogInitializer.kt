package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogGiftBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogConfig
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.ext.setOnSingleClickListener

/**
 * Builds a two-button gift dialog. Either button runs its callback and then dismisses.
 */
internal class GiftDialogInitializer(
    private val watchAd: () -> Unit,
    private val cancelAd: () -> Unit
) : DialogConfig {

    override fun bindTheme(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun bindLayout(): Int = R.layout.dialog_gift

    /**
     * This dialog does not call setCancelable(false), so its cancelable setting comes from the
     * base dialog rather than being forced here.
     */
    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        binding.btnWatch.setOnSingleClickListener {
            // Here the callback runs before dismissal, which is the opposite order to the confirm
            // dialog's cancel button.
            watchAd()
            DialogExt.dismissDialog(dialog)
        }
        binding.btnCancel.setOnSingleClickListener {
            cancelAd()
            DialogExt.dismissDialog(dialog)
        }
    }
}
