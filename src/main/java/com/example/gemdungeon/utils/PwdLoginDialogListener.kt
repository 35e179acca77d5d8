package com.example.gemdungeon.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.appColor
import com.tornebex.common.ext.loadDrawableResource
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.SpanUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.PwdLoginBean
import com.example.gemdungeon.databinding.DialogPwdloginBinding
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.base.dialog.closeDialog
import com.welsalix.fly.ext.setOnSingleClickListener
import kotlin.jvm.internal.Ref

class PwdLoginDialogListener(
    private val owner: LifecycleOwner,
    private val onLogin: () -> Unit,
) : FlyDialogCallback {

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back and outside taps cannot dismiss the dialog, so it closes only after a successful
        // login or by switching to register.
        dialog.isCancelable = false
        // If the view has no data binding, no listeners are attached and the dialog stays inert.
        val binding: DialogPwdloginBinding = DataBindingUtil.bind(contentView) ?: return

        SpanUtils.Ooooo0o(binding.tvPrivacy).OooO00o("我已阅读并同意")
            .OooO00o("《用户协议》《隐私政策》")
            .Oooo00O(R.color.color_009eff.appColor)
            .OooOoO0(AgreementClickSpan(owner))
            .OooOOOo()
        // Agreement starts unchecked, and each tap flips it. The login button reads this same
        // flag.
        val isSelect = Ref.BooleanRef()
        binding.loginPwdIvSelect.setOnSingleClickListener { //注册/登录 页面 - 同意用户协议
            // The icon is chosen from the old state before flipping, so a tap on unchecked shows
            // the checked drawable.
            if (isSelect.element) {
                binding.loginPwdIvSelect.loadDrawableResource(R.drawable.ic_cb_yellow_normal)
            } else {
                binding.loginPwdIvSelect.loadDrawableResource(R.drawable.ic_cb_yellow_checked)
            }
            isSelect.element = isSelect.element.not()
        }

        binding.loginPwdBtLogin.setOnSingleClickListener { //注册/登录 页面 - 登录
            val phone = binding.cellPhone.text.toString()
            val password = binding.edPassword.text.toString()
            if (phone.isBlank()) {
                PopTip.show("请输入手机号")
                return@clickNoRepeat
            }

            // Only the length is checked, so any 11 characters pass, for example "12345678901".
            if (phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@clickNoRepeat
            }

            // The message asks for a verification code, but the value checked and sent is the
            // password field.
            if (password.isBlank()) {
                PopTip.show("请输入验证码")
                return@clickNoRepeat
            }

            // Checks run in order and only the first failing one shows a tip.
            if (isSelect.element.not()) {
                PopTip.show("请同意协议")
                return@clickNoRepeat
            }

            val bean = PwdLoginBean(phone, password)
            val repository = DataRepository.instance
            repository.loginWithPassword(
                bean, binding.stringCallback {
                    // The dialog closes and onLogin runs only inside the result callback, never on
                    // a failed request.
                    onResult {
                        PopTip.show(it.msg)
                        closeDialog(dialog)
                        onLogin.invoke()
                    }
                }
            )
        }

        binding.loginPwdBtRegister.setOnSingleClickListener { //注册/登录 页面 - 注册
            closeDialog(dialog)
            // This dialog closes before the register dialog opens, so both are never shown
            // together.
            DialogHelper.registerDialog(owner)
        }

        // Toggles password visibility; the eye's selected state marks a visible password
        binding.loginEye.setOnSingleClickListener {
            // If the eye is unselected the password is hidden, so this tap reveals it before the
            // selected state flips.
            if (!binding.loginEye.isSelected) {
                binding.edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.loginEye.isSelected = !binding.loginEye.isSelected
            // Changing the transformation can reset the cursor, so it is moved back to the end of
            // the text.
            binding.edPassword.setSelection(binding.edPassword.length())
        }

        binding.loginForget.setOnSingleClickListener {
            DialogHelper.showModifyLoginPwdDialog(owner)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_pwdlogin

    override fun getThemeStyle(): Int = com.game.bytxone.R.style.CommonDialogStyle
}
