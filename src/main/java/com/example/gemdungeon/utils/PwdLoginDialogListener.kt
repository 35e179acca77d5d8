/*
 * Sets up the password-login dialog when the dialog framework calls initView, wiring the agreement
 * text, checkbox, login, register, password-visibility and forgot-password controls. The checkbox
 * and login listeners share one BooleanRef, so a login click sees the agreement state the checkbox
 * last set.
 */
package com.example.gemdungeon.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.appColor
import com.blankj.utilcode.util.SpanUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.DialogPwdloginBinding
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener
import kotlin.jvm.internal.Ref

class PwdLoginDialogListener(
    private val owner: LifecycleOwner,
    private val onLogin: () -> Unit,
) : FlyDialogCallback {

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Not cancelable, so a back press or an outside touch does not dismiss it.
        dialog.isCancelable = false
        // bind returns null when the view is not a data-binding layout, and the method then
        // returns with no listeners attached.
        val binding: DialogPwdloginBinding = DataBindingUtil.bind(contentView) ?: return

        // SpanUtils applies styles to the segment appended last, so only the second segment gets
        // the color and the AgreementClickSpan, and the lead-in text stays plain.
        SpanUtils.with(binding.loginPwdTvPrivacy).append("我已阅读并同意")
            .append("《用户协议》《隐私政策》")
            .setForegroundColor(R.color.color_009eff.appColor)
            .setClickSpan(AgreementClickSpan(owner))
            .create()
        // A mutable flag that starts false and is shared by the checkbox and login listeners, so
        // both see the same agreement state.
        val isSelect = Ref.BooleanRef()
        binding.loginPwdIvSelect.setOnSingleClickListener(callback = PwdLoginSelectClickListener(isSelect, binding)) //注册/登录 页面 - 同意用户协议

        binding.loginPwdBtLogin.setOnSingleClickListener( //注册/登录 页面 - 登录
            callback = PwdLoginButtonClickListener(binding, isSelect, owner, onLogin, dialog)
        )

        binding.loginPwdBtRegister.setOnSingleClickListener(callback = PwdLoginCloseClickListener(dialog, owner)) //注册/登录 页面 - 注册

        // Toggles password visibility; the eye's selected state marks a visible password
        binding.loginEye.setOnSingleClickListener {
            // The state is read before the flip below: unselected means the password is hidden
            // now, so it switches to plain text.
            if (!binding.loginEye.isSelected) {
                binding.loginPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.loginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.loginEye.isSelected = !binding.loginEye.isSelected
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.loginPwd.setSelection(binding.loginPwd.length())
        }

        binding.loginForget.setOnSingleClickListener {
            DialogHelper.showModifyLoginPwdDialog(owner)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_pwdlogin

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle
}
