/*
 * No-argument callback that makes the activity's banner load unless already ready.
 */
package com.example.gemdungeon.ui.activity

internal class AdBannerInitLoader(private val activity: WheelActivity) : () -> Unit {
    override fun invoke() {
        activity.adBanner.loadIfNotReady()
    }
}
