/*
 * Clickable text span that, when tapped, asks DialogHelper to show the privacy and agreement view
 * full-screen with both buttons hidden, tied to the given lifecycle owner.
 */
package com.example.gemdungeon.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 查看用户协议-隐私政策监听器
 */
class AgreementClickSpan(
    private val owner: LifecycleOwner
) : ClickableSpan() {

    override fun onClick(widget: View) { //用户协议，隐私政策
        // Opens the agreement view from login with no deny or agree step; the third flag makes it
        // cancelable, so back or a tap outside closes it.
        DialogHelper.showPrivacy(owner, show_left_button = false, show_right_button = false, fullscreen = true)
    }
}
