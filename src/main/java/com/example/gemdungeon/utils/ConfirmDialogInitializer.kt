/*
 * Supplies a confirm dialog's theme, layout and view setup to the dialog framework through the
 * FlyDialogCallback methods. initView binds the inflated view, fills the title and content, and
 * keeps the layout's own button text when a label is empty. Cancel dismisses first and then runs
 * its callback, while ensure dismisses only if its callback returns true.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogConfirmBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

internal class ConfirmDialogInitializer(
    private val title: String,
    private val content: String,
    private val cancelLabel: String,
    private val ensureLabel: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : FlyDialogCallback {

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_confirm

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back presses and outside taps cannot close it, so the two buttons are the only exits.
        dialog.setCancelable(false)
        // A null binding ends setup with no text set and no listeners attached.
        val binding = DataBindingUtil.bind<DialogConfirmBinding>(contentView) ?: return
        binding.titleText.text = title
        binding.contentText.text = content
        if (cancelLabel.isNotEmpty()) {
            binding.cancelText.text = cancelLabel
        }
        binding.cancelText.setOnSingleClickListener {
            DialogExt.dismissDialog(dialog)
            cancelCallback()
        }
        if (ensureLabel.isNotEmpty()) {
            binding.ensureText.text = ensureLabel
        }
        // The dialog closes only when the ensure callback agrees.
        binding.ensureText.setOnSingleClickListener {
            if (ensureCallback()) {
                DialogExt.dismissDialog(dialog)
            }
        }
    }
}
