package com.example.gemdungeon.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

class AgreementClickSpan(
    private val owner: LifecycleOwner
) : ClickableSpan() {

    override fun onClick(widget: View) { //用户协议，隐私政策
        // Opens the agreement view from login with no agree step and isFirst false.
        DialogHelper.showPrivacy(owner, isShowAgree = false, isFirst = false, isFromLogin = true)
    }
}
