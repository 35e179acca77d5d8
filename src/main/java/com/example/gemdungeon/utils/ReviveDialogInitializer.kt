package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogReviveBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.OooO0O0
import com.welsalix.fly.base.dialog.OooOO0
import com.welsalix.fly.ext.setOnSingleClickListener

class ReviveDialogInitializer(
    private val watchAd: () -> Unit
) : OooOO0 {
    override fun OooO0Oo() = R.layout.dialog_revive

    override fun OooO0o0() = com.game.bytxone.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the view cannot be bound, no listeners are attached and neither button does anything.
        val binding = DataBindingUtil.bind<DialogReviveBinding>(contentView) ?: return
        // click listener with the library's default interval; OooO0O0 closes the dialog
        binding.btnWatch.setOnSingleClickListener {
            // The ad callback runs before the dialog closes; cancel only closes it.
            watchAd()
            dialog.OooO0O0()
        }
        binding.btnCancel.setOnSingleClickListener { dialog.OooO0O0() }
    }
}
