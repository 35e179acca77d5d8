/*
 * Toggles the agreement checkbox on the login dialog. Each click swaps the ivSelect drawable and
 * flips the shared BooleanRef that other holders of the same reference read.
 */
package com.example.gemdungeon.utils

import android.view.View
import com.tornebex.common.ext.loadDrawableResource
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogLoginBinding
import kotlin.jvm.internal.Ref

//注册/登录 页面 - 同意用户协议
class RegisterDialogSelectClick(
    private val isSelect: Ref.BooleanRef,
    private val binding: DialogLoginBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The image follows the old value: true shows the unchecked drawable, and the flag then
        // becomes false.
        if (isSelect.element) {
            binding.ivSelect.loadDrawableResource(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.ivSelect.loadDrawableResource(R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = isSelect.element.not()
    }
}
