package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogWheelRewardBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.OooO0O0
import com.welsalix.fly.base.dialog.OooOO0
import com.welsalix.fly.ext.setOnSingleClickListener

class WheelRewardDialogInitializer(
    private val title: String,
    private val rewardCallback: () -> Unit
) : OooOO0 {

    override fun OooO0o0(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun OooO0Oo(): Int = R.layout.dialog_wheel_reward

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If binding fails, the title stays unset and neither view reacts to clicks.
        val binding = DataBindingUtil.bind<DialogWheelRewardBinding>(contentView) ?: return
        binding.apply {
            wheelRewardTitle.text = title
            // click listener with the library's default interval; OooO0O0 closes the dialog
            wheelRewardBg.setOnSingleClickListener {
                rewardCallback()
                dialog.OooO0O0()
            }
            wheelRewardClose.setOnSingleClickListener {
                dialog.OooO0O0()
            }
        }
    }
}
