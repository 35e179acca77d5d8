/*
 * Dialog callback for the change-password dialog. It binds the layout, fills in the phone from the
 * session, hands code sending to SendCodeClick and points DialogHelper.codeButton at this dialog's
 * code button. On submit it checks the phone, new password and code, then sends a reset request.
 * The new password is hashed with Md5Utils before it goes into the request. The response goes to
 * ModifyPwdCallbacks along with modifySuccess and the dialog.
 */
package com.example.gemdungeon.utils

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.ModifyPwdBean
import com.example.gemdungeon.databinding.DialogModifypwdBinding
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.FlyDialogCallback
import com.welsalix.fly.ext.setOnSingleClickListener

/**
 * 修改登录密码监听器
 */
class ModifyLoginPwdListener(
    private val owner: LifecycleOwner,
    private val modifySuccess: () -> Unit
) : FlyDialogCallback {

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If the view cannot be bound, nothing is wired up and the dialog's buttons do nothing.
        val binding = DataBindingUtil.bind<DialogModifypwdBinding>(contentView) ?: return
        DialogHelper.codeButton = binding.btnCode
        // With a stored username the field is prefilled and cannot take focus; it is editable only
        // when no username is known.
        binding.edPhone.isFocusable = UserSession.userInfo?.username.isNullOrEmpty()
        binding.edPhone.setText(UserSession.userInfo?.username)
        binding.btnCode.setOnSingleClickListener(callback = SendCodeClick(binding))
        binding.btnPwd.setOnSingleClickListener {
            val phone = binding.edPhone.text?.toString()
            // pwd already holds the hash, so the emptiness check below reads the raw field
            // instead.
            val pwd = Md5Utils.md5Encode(binding.newPwd.text.toString())
            val code = binding.edCode.text?.toString()
            // The phone must be exactly 11 characters, so a 10-digit entry is rejected; the null
            // check also lets phone be used as non-null below.
            if (StringUtils.isEmpty(phone) || phone == null || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@setOnSingleClickListener
            }
            if (StringUtils.isEmpty(binding.newPwd.text?.toString())) {
                PopTip.show("请输入新密码")
                return@setOnSingleClickListener
            }
            // The code must be exactly 6 characters.
            if (StringUtils.isEmpty(code) || code == null || code.length != 6) {
                PopTip.show("请输入正确的验证码")
                return@setOnSingleClickListener
            }
            val context = owner.getContext()
            val deviceUuidFactory = DeviceUuidFactory(context)
            val device = AppUtils.getAppInfo()?.packageName!!
            val data = ModifyPwdBean(
                mobile = phone,
                verify_code = code,
                new_password = pwd,
                deviceIdentifier = device,
                androidId = deviceUuidFactory.uuid.toString()
            )
            // The request is tied to the binding through stringCallback, and ModifyPwdCallbacks
            // receives the dialog so it can act on success.
            DataRepository.instance.resetPassword(data, binding.stringCallback(requestCallback = ModifyPwdCallbacks(modifySuccess, dialog)))
        }
        // 切换新密码明文可见
        binding.eye.setOnSingleClickListener {
            // An unselected eye means the password is masked, so this tap reveals it; a selected
            // eye means it is visible, so the tap masks it again.
            if (!binding.eye.isSelected)
                binding.newPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                binding.newPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.eye.isSelected = !binding.eye.isSelected
            // Puts the cursor back at the end of the text after the display change.
            binding.newPwd.setSelection(binding.newPwd.length())
        }
    }

    override fun getThemeStyle(): Int {
        return com.game.bytxone.R.style.CommonDialogStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_modifypwd
    }
}
