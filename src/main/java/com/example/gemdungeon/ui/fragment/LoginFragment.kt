/*
 * Drives a phone-and-password login screen. Listeners on the bound views check for an 11-character
 * phone number and a consent toggle before they open CodeActivity or send a password login.
 * Consent lives only in privacyChecked, which both the privacy icon and its row flip, and the
 * icon's selected state mirrors it. A password login goes through DataRepository. On a successful
 * reply the data is parsed as UserInfo and stored through UserSession and PrivacyConfig, and the
 * fragment then opens HomeActivity once and finishes its activity.
 */
package com.example.gemdungeon.ui.fragment

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.PwdLoginBean
import com.example.gemdungeon.databinding.FragmentLoginBinding
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.ui.activity.CodeActivity
import com.example.gemdungeon.ui.activity.HomeActivity
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.ui.viewmodel.LoginViewModel
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.DialogHelper
import com.example.gemdungeon.utils.EventTracker
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.UserDeviceInfo
import com.example.gemdungeon.utils.device.DeviceUuidFactory
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory

class LoginFragment : BaseFragment() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_login)
    }

    private val dataBinding: FragmentLoginBinding by viewBinding { }
    private val viewModel: LoginViewModel by lazyViewModel()
    /**
     * Read by tvCode, tvPwd and login(). It starts false on every new instance, so a recreated
     * fragment asks for consent again.
     */
    private var privacyChecked = false
    /**
     * Set by goToHome so that repeated success callbacks on this instance open HomeActivity only
     * once.
     */
    private var navigatedToHome = false

    override fun initView(view: View?) {
        super.initView(view)
        // Hands the view model to the layout so its bindings can read fields such as showDel.
        dataBinding.viewModel = viewModel
    }

    override fun initListener() {
        super.initListener()
        dataBinding.tvCode.setOnSingleClickListener {
            val phone = dataBinding.phoneEdit.text.toString()
            // The length check runs before the consent check, so a wrong or empty number shows the
            // phone tip even when consent is missing.
            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                if (!privacyChecked) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@setOnSingleClickListener
                }
                val intent = Intent(activity, CodeActivity::class.java)
                // Opens the same screen as tvPwd, differing only in the flag extra: 0 here and 2
                // there.
                intent.putExtra("flag", 0)
                intent.putExtra("phone", phone)
                startActivity(intent)
            } else {
                PopTip.show("请输入正确的手机号")
            }
        }
        dataBinding.tvPwd.setOnSingleClickListener {
            val phone = dataBinding.phoneEdit.text.toString()
            if (!StringUtils.isEmpty(phone) && phone.length == 11) {
                if (!privacyChecked) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@setOnSingleClickListener
                }
                val intent = Intent(activity, CodeActivity::class.java)
                intent.putExtra("flag", 2)
                intent.putExtra("phone", phone)
                startActivity(intent)
            } else {
                PopTip.show("请输入正确的手机号")
            }
        }
        dataBinding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) 
            {
                
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) 
            {
                
            }

            // Drives the clear icon from the text length. Typing one digit sets showDel true, and
            // clearing back to empty sets it false.
            override fun afterTextChanged(p0: Editable?) {
                if(dataBinding.phoneEdit.text.toString().length == 0) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }
        })
        dataBinding.ivDel.setOnSingleClickListener {
            // Setting empty text also fires afterTextChanged, which hides the clear icon again.
            dataBinding.phoneEdit.setText("")
        }
        dataBinding.ivEye.setOnSingleClickListener {
            // A selected eye means the password is currently shown, so a click masks it; otherwise
            // the click reveals it, and the selected flag flips afterwards.
            if(dataBinding.ivEye.isSelected) {
                dataBinding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance();
            } else {
                dataBinding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance();
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Keeps the cursor at the end of the password after the transformation is swapped.
            dataBinding.passwordEdit.setSelection(dataBinding.passwordEdit.length())
        }
        dataBinding.ivPrivacy.setOnSingleClickListener {
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked
        }
        dataBinding.llPrivacy.setOnSingleClickListener {
            // The whole row toggles consent just like the icon, and both paths write the same flag
            // and icon state.
            privacyChecked = !privacyChecked
            dataBinding.ivPrivacy.isSelected = privacyChecked
        }
        dataBinding.tvPrivacy.setOnSingleClickListener {
            // Shows the policy full screen without the left or right buttons, and it leaves
            // privacyChecked unchanged.
            DialogHelper.showPrivacy(this, show_left_button = false, show_right_button = false, fullscreen = true)
        }
        dataBinding.btnLogin.setOnSingleClickListener {
            login()
        }
    }

    override fun initObserver() {
        
    }

    private fun login() {
        val phone = dataBinding.phoneEdit.text.toString()
        val password = dataBinding.passwordEdit.text.toString()
        // The checks run in the order phone, password, consent, and the first failure shows its
        // tip and stops the login.
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        if (StringUtils.isEmpty(password)) {
            PopTip.show("请输入密码")
            return
        }
        if (!privacyChecked) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        val deviceUuidFactory = DeviceUuidFactory(context)

        val bean = PwdLoginBean(
            phone,
            Md5Utils.md5Encode(password),
            deviceUuidFactory.uuid.toString(),
            AppUtils.getAppInfo()?.packageName!!
        )

        DataRepository.instance.loginWithPassword(bean, stringCallback {
            onResult { message ->
                PopTip.show(message.msg)
                if (!message.isSuccess) {
                    return@onResult
                }

                // A parse exception is printed and, like a null result, ends the callback with no
                // session change and no navigation.
                val userInfo = runCatching {
                    GsonFactory.gson.fromJson<UserInfo?>(message.data, object : TypeToken<UserInfo?>() {}.type)
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull() ?: return@onResult

                // The token comes from token_data and is null when that is absent; the full
                // UserInfo is saved next.
                UserSession.setToken(userInfo.token_data?.token)
                UserSession.setUserInfo(userInfo)
                // Passes true to setBlackList when can_lottery is 0, and false for any other
                // value.
                PrivacyConfig.setBlackList(userInfo.can_lottery == 0)

                EventTracker.trackRegister()
                UserDeviceInfo.storeUserDeviceInfoAsync(context, 1)

                // Runs last, so the session and blacklist are already stored when the home screen
                // starts.
                goToHome()
            }
        })
    }

    private fun goToHome() {
        if (navigatedToHome) return
        navigatedToHome = true
        startActivity(Intent(activity, HomeActivity::class.java))
        // Finishes the host activity after HomeActivity is launched, so the login screen leaves
        // the back stack.
        activity?.finish()
    }
}
