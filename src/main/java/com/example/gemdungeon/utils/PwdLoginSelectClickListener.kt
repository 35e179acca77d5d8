/*
 * Toggles the agreement checkbox on the password-login dialog. It picks the icon for the new state
 * from the old value, then flips isSelect, the shared flag PwdLoginButtonClickListener reads
 * before allowing login.
 */
package com.example.gemdungeon.utils

import android.view.View
import com.tornebex.common.ext.loadDrawableResource
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogPwdloginBinding
import kotlin.jvm.internal.Ref

/**
 * 密码登录勾选监听器
 */
class PwdLoginSelectClickListener(
    private val isSelect: Ref.BooleanRef,
    private val binding: DialogPwdloginBinding
) : (View) -> Unit {

    override fun invoke(p1: View) {
        if (isSelect.element) {
            binding.loginPwdIvSelect.loadDrawableResource(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginPwdIvSelect.loadDrawableResource(R.drawable.ic_cb_yellow_checked)
        }
        // The flip comes after the icon change, so true shows the normal icon and false shows the
        // checked one.
        isSelect.element = !isSelect.element
    }
}
