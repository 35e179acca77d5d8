/*
 * Sets up a wheel reward dialog that shows the given title. Tapping the pointer image runs the
 * reward callback and closes the dialog. Tapping the wheel image closes it without a reward.
 */
package com.example.gemdungeon.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogWheelRewardBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogExt
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

class WheelRewardDialogInitializer(
    private val title: String,
    private val rewardCallback: () -> Unit
) : FlyDialogCallback {

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_wheel_reward

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the view has no binding, the title stays unset and no taps are handled.
        val binding = DataBindingUtil.bind<DialogWheelRewardBinding>(contentView) ?: return
        binding.apply {
            tvReward.text = title
            // Only the pointer grants the reward, and the callback runs before dismissal.
            ivPointer.setOnSingleClickListener {
                rewardCallback()
                DialogExt.dismissDialog(dialog)
            }
            ivWheel.setOnSingleClickListener {
                DialogExt.dismissDialog(dialog)
            }
        }
    }
}
