/*
 * Collects a phone number and a password typed twice, checks them, and opens CodeActivity with
 * them. initListener wires the controls: the phone field's watcher drives the view model's showDel
 * flag, the eye icons switch password masking, and the privacy icon and row flip a local
 * privacyChecked flag. Tapping getCode runs validateAndSubmit, which stops at the first failed
 * check with a PopTip and calls goToCodeActivity only when every check passes.
 */
package com.example.gemdungeon.ui.fragment

import com.blankj.utilcode.util.StringUtils
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.FragmentRegisterBinding
import com.example.gemdungeon.ui.activity.CodeActivity
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.ui.viewmodel.RegisterViewModel
import com.example.gemdungeon.utils.DialogHelper
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener

class RegisterFragment : BaseFragment() {

    private val dataBinding by viewBinding<FragmentRegisterBinding> {}
    private val viewModel by lazyViewModel<RegisterViewModel>()
    /**
     * Starts unticked for each new fragment instance, and validateAndSubmit refuses to continue
     * while it is false.
     */
    private var privacyChecked = false
    private var launching = false

    override fun onLoadRetry() {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_register)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Lets the layout's binding expressions read the view model, such as showDel.
        dataBinding.viewModel = viewModel
    }

    override fun initListener() {
        super.initListener()
        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reads the field itself rather than s: showDel becomes false when the field is empty
            // and true once any character is present.
            override fun afterTextChanged(s: Editable?) {
                if (dataBinding.etPhone.text.toString().isEmpty()) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }
        })

        dataBinding.ivDel.setOnSingleClickListener {
            // Setting empty text fires afterTextChanged, so showDel returns to false as well.
            dataBinding.etPhone.setText("")
        }
        dataBinding.ivEye.setOnSingleClickListener {
            // isSelected records the current mode: unselected means masked, so the first tap
            // reveals the text and the next masks it again.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Puts the cursor back at the end of the password after the mode switch.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }
        dataBinding.ivEyeAgain.setOnSingleClickListener {
            // Same toggle as ivEye, applied to the confirmation field.
            if (!dataBinding.ivEyeAgain.isSelected) {
                dataBinding.etPwdAgain.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                dataBinding.etPwdAgain.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }

        dataBinding.ivPrivacy.setOnSingleClickListener {
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked //点击切换选中状态
        }
        // Toggles the same flag as the icon, so tapping either keeps both in step.
        dataBinding.llPrivacy.setOnSingleClickListener {
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked //点击切换选中状态
        }
        dataBinding.tvPrivacy.setOnSingleClickListener {//显示弹窗
            // Both callbacks are empty, so closing the dialog leaves privacyChecked unchanged.
            DialogHelper.showPrivacy(
                this,
                {},
                {},
                false,
                false,
                true
            )
        }
        dataBinding.getCode.setOnSingleClickListener {
            validateAndSubmit()
        }
    }

    private fun validateAndSubmit() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        val pwdAgain = dataBinding.etPwdAgain.text.toString()

        // Only the length is checked: "12345678901" has 11 characters and passes, while 10 or 12
        // characters fail.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        if (StringUtils.isEmpty(pwd)) {
            PopTip.show("请输入密码")
            return
        }

        if (StringUtils.isEmpty(pwdAgain)) {
            PopTip.show("请再次输入密码")
            return
        }

        // This check runs before the match check, so with mismatched passwords and the box
        // unticked the privacy tip appears first.
        if (!privacyChecked) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        // Compared exactly, so "abc" and "abc " count as different.
        if (!TextUtils.equals(pwd, pwdAgain)) {
            PopTip.show("两次输入密码不一致")
            return
        }

        goToCodeActivity(phone, pwd)
    }

    /**
     * 跳转到验证码页面
     */
    private fun goToCodeActivity(phone: String, pwd: String) {
        if (launching) return
        launching = true

        // The extra keys "flag", "phone" and "pwd" must match what CodeActivity reads.
        Intent(requireActivity(), CodeActivity::class.java).apply {
            putExtra("flag", 1)
            putExtra("phone", phone)
            putExtra("pwd", pwd)
            startActivity(this)
        }
        launching = false
    }
}
