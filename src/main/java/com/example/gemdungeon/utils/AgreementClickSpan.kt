package com.example.gemdungeon.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 查看用户协议-隐私政策监听器
 */
class AgreementClickSpan(private val owner: LifecycleOwner) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        DialogHelper.getInstance()
            .showPrivacy(owner, isFirst = false, isCancelable = false, hasAgreement = true)
    }
}
