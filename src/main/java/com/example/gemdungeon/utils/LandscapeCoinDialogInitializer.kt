/*
 * Sets up a landscape coin dialog for the dialog framework, with the same flow as the confirm
 * dialog but a different layout and tv-prefixed views. initView binds the view, sets title and
 * content, and overrides each button's text only for a non-empty label. Cancel dismisses and then
 * runs its callback; ensure dismisses only when its callback returns true.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogLandscapeCoinBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

internal class LandscapeCoinDialogInitializer(
    private val title: String,
    private val content: String,
    private val cancelLabel: String,
    private val ensureLabel: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : FlyDialogCallback {

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_landscape_coin

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back presses and outside taps cannot close it, so tvCancel and tvEnsure are the only
        // exits.
        dialog.setCancelable(false)
        // If binding fails, setup stops with no text set and no listeners attached.
        val binding = DataBindingUtil.bind<DialogLandscapeCoinBinding>(contentView) ?: return
        binding.tvTitle.text = title
        binding.tvContent.text = content
        if (cancelLabel.isNotEmpty()) {
            binding.tvCancel.text = cancelLabel
        }
        binding.tvCancel.setOnSingleClickListener {
            DialogExt.dismissDialog(dialog)
            cancelCallback()
        }
        if (ensureLabel.isNotEmpty()) {
            binding.tvEnsure.text = ensureLabel
        }
        // The dialog closes only when the ensure callback agrees.
        binding.tvEnsure.setOnSingleClickListener {
            if (ensureCallback()) {
                DialogExt.dismissDialog(dialog)
            }
        }
    }
}
