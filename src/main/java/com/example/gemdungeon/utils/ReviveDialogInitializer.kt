/*
 * Sets up a revive dialog with two buttons. Watch runs the caller's watchAd callback and then
 * closes the dialog, while cancel only closes it.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogReviveBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

class ReviveDialogInitializer(
    private val watchAd: () -> Unit
) : FlyDialogCallback {
    override fun getLayoutId() = R.layout.dialog_revive

    override fun getThemeStyle() = com.game.bytxone.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the view has no binding, no listeners are set and neither button responds.
        val binding = DataBindingUtil.bind<DialogReviveBinding>(contentView) ?: return
        binding.btnWatch.setOnSingleClickListener {
            watchAd()
            DialogExt.dismissDialog(dialog)
        }
        binding.btnCancel.setOnSingleClickListener { DialogExt.dismissDialog(dialog) }
    }
}
