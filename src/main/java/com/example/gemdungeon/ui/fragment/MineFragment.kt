/*
 * Shows the signed-in user's profile page. initView fills the header from the cached session user,
 * requests distribution income, hides the entries that the shared game configuration switches off,
 * and starts the ad banner. The listeners open other screens and keep the exchange and wheel
 * entries behind the device blacklist flag. They also run the account actions (refresh, logout and
 * two-step deletion) that clear UserSession and restart MainActivity. A refreshed user goes into
 * UserSession, the blacklist flag and sharedViewModel.userInfo, and the observer from initObserver
 * then redraws the header.
 */
package com.example.gemdungeon.ui.fragment

import com.blankj.utilcode.util.AppUtils
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.loadCircleImage
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.InviteIncomeBean
import com.example.gemdungeon.databinding.FragmentMyBinding
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.ui.activity.AddressActivity
import com.example.gemdungeon.ui.activity.AppInfoActivity
import com.example.gemdungeon.ui.activity.DevelopActivity
import com.example.gemdungeon.ui.activity.ExchangeActivity
import com.example.gemdungeon.ui.activity.InviteActivity
import com.example.gemdungeon.ui.activity.MainActivity
import com.example.gemdungeon.ui.activity.ServiceActivity
import com.example.gemdungeon.ui.activity.WheelActivity
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.DialogHelper
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.observe
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory

class MineFragment : BaseFragment() {

    /**
     * Bound to R.layout.fragment_my, which getDataBindingConfig supplies; every view reference in
     * this class goes through this binding.
     */
    private val dataBinding: FragmentMyBinding by viewBinding {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun initView(view: View?) {
        super.initView(view)
        applyStatusBarTopMargin(dataBinding.top)
        // Draws from the cached session user first; when there is no session user, only the
        // default avatar is set (see updateUserInfo).
        updateUserInfo(UserSession.userInfo)
        inviteIncome()
        // gameInfo is read once here and nothing observes it, so entries hidden here stay hidden
        // even if gameInfo changes later.
        updateFunctionVisibility()
        showAdBanner(dataBinding.banner)
    }

    override fun initListener() {
        // 点击头像10次，打开开发者模式设置页面
        var clickIconCount = 0
        dataBinding.ivAvatar.setOnClickListener {
            clickIconCount++
            if (clickIconCount == 10) {
                clickIconCount = 0
                startActivity(Intent(hostActivity, DevelopActivity::class.java))
            }
        }

        // 点击用户名5次，打开应用信息页面
        var userIconClickCount = 0
        dataBinding.nameText.setOnClickListener {
            userIconClickCount++
            if (userIconClickCount == 5) {
                userIconClickCount = 0
                startActivity(Intent(hostActivity, AppInfoActivity::class.java))
            }
        }

        dataBinding.ivRefresh.setOnSingleClickListener {
            showLoading()
            DataRepository.instance.getUserInfo(stringCallback {
                onResult {
                    hideLoading()
                    // Success is recognised only by an exact match on the message text, not by a
                    // code. Any other message is treated as an invalid session, which is cleared
                    // before MainActivity is started.
                    if (TextUtils.equals(it.msg, "获取成功")) {
                        val data = it.data
                        var info: UserInfo? = null
                        if (data != null) {
                            try {
                                val type = object : TypeToken<UserInfo>() {}.type
                                info = GsonFactory.gson.fromJson<UserInfo>(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // A null data field or a parse failure leaves info null, so the refresh
                        // ends quietly: loading is already hidden and the session is kept.
                        info ?: return@onResult
                        UserSession.setUserInfo(info)
                        // A can_lottery value of 0 marks the device as blacklisted; the exchange
                        // and wheel entries check this flag before opening.
                        PrivacyConfig.setBlackList(info.can_lottery == 0)
                        // Posting to the shared LiveData fires the observer registered in
                        // initObserver, which redraws the header with the new values.
                        sharedViewModel.userInfo.value = info
                    } else {
                        UserSession.clear()
                        // Unlike logout and deletion, no task-clearing flags are set here, so only
                        // this host activity is finished.
                        val intent = Intent(hostActivity, MainActivity::class.java)
                        startActivity(intent)
                        hostActivity.finish()
                    }
                }
            })
        }

        dataBinding.llExchange.setOnSingleClickListener {
            // While the blacklist flag is set, a tip is shown and ExchangeActivity is not started.
            if (PrivacyConfig.isBlackList()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@setOnSingleClickListener
            }
            startActivity(Intent(hostActivity, ExchangeActivity::class.java))
        }

        // 幸运转盘
        dataBinding.llLucky.setOnSingleClickListener {
            if (PrivacyConfig.isBlackList()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@setOnSingleClickListener
            }
            startActivity(Intent(hostActivity, WheelActivity::class.java))
        }

        // 邀请好友
        dataBinding.llInvite.setOnSingleClickListener {
            val intent = Intent(hostActivity, InviteActivity::class.java)
            val bundle = Bundle()
            // The !! operators throw if there is no session user or user_id is null, or if the
            // package name cannot be read. InviteActivity receives the id as a Long under USER_ID
            // and the package name under GAME_KEY.
            val userId = UserSession.userInfo?.user_id!!
            bundle.putLong("USER_ID", userId)
            val gameKey = AppUtils.getAppInfo()?.packageName!!
            bundle.putString("GAME_KEY", gameKey)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // 收货地址
        dataBinding.llAddress.setOnSingleClickListener {
            val intent = Intent(hostActivity, AddressActivity::class.java)
            startActivity(intent)
        }

        // 修改登录密码
        dataBinding.llModifyPwd.setOnSingleClickListener {
            // The completion callback is empty, so nothing on this page changes after the password
            // dialog finishes.
            DialogHelper.showModifyLoginPwdDialog(this) {}
        }

        // 实名认证
        dataBinding.llRealname.setOnSingleClickListener {
            // A realname_enable value of 1 means verification is already done. Any other value,
            // including a missing session user, opens the real-name dialog.
            if (UserSession.userInfo?.realname_enable == 1) {
                PopTip.show("已经实名认证过了")
                return@setOnSingleClickListener
            }
            DialogHelper.showRealNameDialog(this)
        }

        // 注销用户
        dataBinding.llDestory.setOnSingleClickListener {
            // Account deletion takes two confirmations; the destroyUser request goes out only from
            // the ok button of the second dialog.
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.destory_user_hint1), getString(R.string.ok), getString(R.string.cancel)
            ).apply {
                setOkButtonClickListener { dialog, v ->
                    this@MineFragment.postDelayed({
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.destory_user_hint2), getString(R.string.ok), getString(R.string.cancel)
                        ).apply {
                            setOkButtonClickListener { dialog, v ->
                                DataRepository.instance
                                    .destroyUser(this@MineFragment.stringCallback {
                                        onResult {
                                            // On success, the session is cleared and MainActivity
                                            // starts as the root of a fresh task. The server
                                            // message is shown whether or not the call succeeded.
                                            if (it.isSuccess) {
                                                UserSession.clear()
                                                val intent =
                                                    Intent(hostActivity, MainActivity::class.java)
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                startActivity(intent)
                                                hostActivity.finish()
                                            }
                                            PopTip.show(it.msg)
                                        }
                                    })
                                false
                            }
                        }
                    }, 1000L)
                    false
                }
            }
        }

        // 退出账号
        dataBinding.llExit.setOnSingleClickListener {
            DialogHelper.showConfirmDialog(
                this,
                "退出登录",
                "确认退出登录吗？",
                "取消",
                "确认"
            ) {
                // The session is cleared before the restart. NEW_TASK with CLEAR_TASK removes
                // every existing activity from the task, so Back cannot return to signed-in
                // screens.
                UserSession.clear()
                val intent = Intent(hostActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                hostActivity.finish()
                true
            }
        }

        // 客服
        dataBinding.llService.setOnSingleClickListener {
            val intent = Intent(hostActivity, ServiceActivity::class.java)
            val bundle = Bundle()
            // For username alice and name Al, this suffix is alice(Al), which is appended to
            // is_app_kefu_url. A missing session user, field or base URL is rendered by the string
            // template as the text null.
            val url = "${UserSession.userInfo?.username}(${UserSession.userInfo?.name})"
            bundle.putString("service_url", "${sharedViewModel.gameInfo.value?.is_app_kefu_url}$url")
            intent.putExtras(bundle)
            startActivity(intent)
        }

        dataBinding.ivCopy.setOnSingleClickListener {
            val manager =
                context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The plain username is copied; the label text is not shown to the user.
            val mClipData = ClipData.newPlainText("Label", UserSession.userInfo?.username)
            // 将ClipData内容放到系统剪贴板里。
            manager.setPrimaryClip(mClipData)
            PopTip.show("已将内容复制到剪贴板")
        }
    }

    override fun initObserver() {
        observe(sharedViewModel.userInfo) {
            // This is the only path that redraws the header after startup, so anything that posts
            // to sharedViewModel.userInfo refreshes it.
            updateUserInfo(it)
        }
    }

    /**
     * The avatar is set before the null check, so a null bean still resets it to the default image
     * while the text fields keep their old values. agent?.name.toString() shows the text null when
     * the user has no agent.
     */
    private fun updateUserInfo(bean: UserInfo?) {
        dataBinding.ivAvatar.loadCircleImage(bean?.image_url ?: R.mipmap.ic_avatar_default)
        dataBinding.apply {
            bean ?: return
            nameText.text = bean.name
            phoneText.text = bean.username
            coinText.text = bean.coin.toString()
            coinedText.text = bean.coin_redeemed.toString()
            coinNoText.text = bean.freeze_coin.toString()
            agentText.text = bean.agent?.name.toString()
        }
    }

    /**
     * An entry is hidden only when its flag equals 0. A null gameInfo makes every comparison
     * false, so nothing is hidden.
     */
    private fun updateFunctionVisibility() {
        // 功能区内的入口全部关闭时，隐藏整个功能区
        var isGone = true
        if (sharedViewModel.gameInfo.value?.is_app_exchange == 0) {
            dataBinding.llExchange.visibility = View.GONE
        } else {
            isGone = false
        }

        if (sharedViewModel.gameInfo.value?.is_app_invite == 0) {
            dataBinding.llInvite.visibility = View.GONE
        } else {
            isGone = false
        }

        if (sharedViewModel.gameInfo.value?.is_app_raffle == 0) {
            dataBinding.llLucky.visibility = View.GONE
        } else {
            isGone = false
        }

        if (sharedViewModel.gameInfo.value?.is_app_notice == 0) {
            dataBinding.llNotice.visibility = View.GONE
        } else {
            isGone = false
        }

        // Day task and service are hidden individually but do not clear isGone, so they never keep
        // the function area visible.
        if (sharedViewModel.gameInfo.value?.is_app_daytask == 0) {
            dataBinding.llDayTask.visibility = View.GONE
        }

        if (sharedViewModel.gameInfo.value?.is_app_kefu == 0) {
            dataBinding.llService.visibility = View.GONE
        }

        if (isGone) {
            dataBinding.llFunction.visibility = View.GONE
        }
    }

    private fun inviteIncome() {
        // The request is issued from a background thread. Success requires both isSuccess and a
        // code of 200, and any other result shows the server message.
        runOnBackground {
            DataRepository.instance
                .getDistributionIncome(stringCallback {
                    onResult {
                        if (it.isSuccess && it.code == 200) {
                            val data = it.data
                            var bean: InviteIncomeBean? = null
                            // A null data field or malformed JSON leaves bean null; the exception
                            // is only printed.
                            if (data != null) {
                                try {
                                    val type = object : TypeToken<InviteIncomeBean>() {}.type
                                    bean = GsonFactory.gson.fromJson<InviteIncomeBean>(data, type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            runOnUi {
                            }
                        } else {
                            PopTip.show(it.msg)
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad banner and stops the refresh timer, which may be absent, when the
        // fragment is destroyed.
        adBanner.destroy()
        adRefreshTimer?.stop()
    }

    override fun onPause() {
        super.onPause()
        // Banner pause and resume follow the fragment's own onPause and onResume, so ads are
        // paused while the page is not in the foreground.
        adBanner.pause()
    }

    override fun onResume() {
        super.onResume()
        adBanner.resume()
    }
}
