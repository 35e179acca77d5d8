/*
 * Lets a user set a new password once an earlier step has passed a phone number and a verification
 * code in the intent. initParameters stores the phone and code. Tapping the modify button checks
 * the two password fields. It then sends the MD5 of the password, the phone, the code, the package
 * name and a device UUID through DataRepository.resetPassword. A reply counted as success sends
 * the user to MainActivity on a fresh task.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.ModifyPwdBean
import com.example.gemdungeon.databinding.ActivityForgetPwdBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener

class ForgetPwdActivity : BaseActivity() {
    //数据协议和布局文件交互的类
    private val dataBinding: ActivityForgetPwdBinding by viewBinding { }

    /**
     * Both values default to an empty string when the extra is missing and are sent unchanged in
     * the reset request; nothing here checks them.
     */
    private var phone: String = ""
    private var code: String = ""

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        val phone = intent.getStringExtra("phone") ?: ""
        this.phone = phone

        val code = intent.getStringExtra("code") ?: ""
        this.code = code
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_forget_pwd)
    }

    override fun initView(view: View?) {
        super.initView(view)
        fillStatus(dataBinding.top)
    }

    override fun initObserver() {

    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.ivBack.setOnSingleClickListener { finish() }

        // isSelected tracks whether the password is visible: unselected means masked, so a tap
        // reveals the text, and then the flag flips.
        dataBinding.ivEye.setOnSingleClickListener {
            if (!dataBinding.ivEye.isSelected){
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }

        // Same show/hide toggle for the confirmation field, with its own separate selected state.
        dataBinding.ivEyeAgain.setOnSingleClickListener {
            if (!dataBinding.ivEyeAgain.isSelected){
                dataBinding.etPwdAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                dataBinding.etPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            dataBinding.ivEyeAgain.isSelected = !dataBinding.ivEyeAgain.isSelected
            dataBinding.etPwdAgain.setSelection(dataBinding.etPwdAgain.length())
        }

        dataBinding.btnModify.setOnSingleClickListener {

            val pwd = dataBinding.etPwd.text.toString()
            val pwdAgain = dataBinding.etPwdAgain.text.toString()

            // Checks run in order and only the first failure is shown: empty password, then empty
            // confirmation, then mismatch; e.g. "abc" and "abd" get only the mismatch tip.
            when {
                StringUtils.isEmpty(pwd) -> {
                    PopTip.show("请输入密码")
                }
                StringUtils.isEmpty(pwdAgain) -> {
                    PopTip.show("请再次输入密码")
                }
                !TextUtils.equals(pwd, pwdAgain) -> {
                    PopTip.show("两次输入密码不一致")
                }
                else -> {

                    val deviceUuidFactory = DeviceUuidFactory(this)

                    // The password goes into the request only as its MD5 hash.
                    DataRepository.instance.resetPassword(
                        ModifyPwdBean(
                            phone,
                            code,
                            Md5Utils.md5Encode(pwd),
                            AppUtils.getAppInfo()?.packageName!!,
                            deviceUuidFactory.uuid.toString()
                        ), stringCallback {
                            //setOnResult表示收到请求的结果
                            onResult {
                                // The server message is shown on every reply, whether or not it
                                // counts as success.
                                PopTip.show(it.msg)

                                //请求成功或提示重置成功后回到主页
                                if (it.code == 200 || TextUtils.equals(
                                        it.msg,
                                        "重置密码成功"
                                    )
                                ) {
                                    // Navigation waits 150 ms after the tip is shown.
                                    handler.postDelayed({
                                        navigateToMain()
                                    }, 150)
                                }

                            }
                        })

                }
            }



        }


    }

    /**
     * CLEAR_TASK with NEW_TASK removes every activity in the task and makes MainActivity the only
     * one, so Back cannot return to the reset screens.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
