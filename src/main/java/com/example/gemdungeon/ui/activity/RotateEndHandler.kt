/*
 * No-argument callback that shows the reward ad, with the activity as host.
 */
package com.example.gemdungeon.ui.activity

internal class RotateEndHandler(private val activity: WheelActivity) : () -> Unit {
    override fun invoke() {
        activity.adReward.showAd(activity)
    }
}
