/*
 * Hosts the app's two-tab main screen and runs the startup checks from it. initView builds the
 * bottom navigation over the home and mine fragments. It also starts the UnionFcm SDK when the
 * shared game info carries an id, schedules a version check three seconds later, and starts a
 * permission chain. That chain first asks for usage access, then moves on to requestPermissions
 * for phone, location and storage, whether the user opens settings or cancels. checkSecurityAndBan
 * reports the user to the server on rooted or ADB-enabled devices, and onDestroy clears the global
 * handler and releases the SDK.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.AppUtils
import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.tornebex.common.app.CommonApp
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.UpdateBean
import com.example.gemdungeon.databinding.ActivityHomeBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.ui.fragment.HomeFragment
import com.example.gemdungeon.ui.fragment.MineFragment
import com.example.gemdungeon.update.model.DownloadInfo
import com.example.gemdungeon.update.utils.UpdateDownloader
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.PrivacyConfig
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi

class HomeActivity : BaseActivity() {
    /**
     * Resolved through the viewBinding delegate when first accessed; initView uses it to reach the
     * navigation bar.
     */
    val dataBinding: ActivityHomeBinding by viewBinding {}
    /**
     * Request code for the usage-access settings screen; onActivityResult matches it to continue
     * the permission chain when the user returns.
     */
    val usageAccessRequestCode: Int = 1024

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_home)
    }

    /**
     * The three checks are independent, so any single condition is enough to call banUser.
     */
    override fun checkSecurityAndBan() {
        if (AppUtils.isAppRoot()) {
            banUser()
        }

        if (DeviceUtils.isDeviceRooted()) {
            banUser()
        }
        if (DeviceUtils.isAdbEnabled()) {
            banUser()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        // Titles, normal icons, selected icons and fragments are matched by index, so tab 0 is
        // HomeFragment and tab 1 is MineFragment. Adding a tab means extending all four in the
        // same order.
        val mainTitles = arrayOf("首页", "我的")

        // 设置fragment
        val fragmentList = mutableListOf<BaseFragment>(HomeFragment(), MineFragment())

        dataBinding.navigationBar.titleItems(mainTitles)
            .normalIconItems(
                intArrayOf(
                    R.mipmap.icon_bottom_uncheck_game,
                    R.mipmap.icon_bottom_uncheck_user
                )
            )
            .selectIconItems(
                intArrayOf(
                    R.mipmap.icon_bottom_check_game,
                    R.mipmap.icon_bottom_check_user
                )
            )
            .iconSize(24)
            .fragmentList(fragmentList)
            .fragmentManager(supportFragmentManager)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .navigationHeight(48)
            .navigationBackground(Color.parseColor("#FFFFFF"))
            .smoothScroll(true)
            .hasPadding(true)
            .lineHeight(0)
            .build()

        initUnionFcmSdk()

        // checkUpdate runs 3000 ms after this point, separate from the permission dialogs started
        // below.
        postDelayed({ checkUpdate() }, 3000)

        // Starts the permission chain; requestPermissions is reached either directly from here or
        // after the usage-access dialog.
        checkUsageAccessPermission()
    }

    /**
     * 检测"使用情况访问权限"
     */
    fun checkUsageAccessPermission() {
        if (!hasUsageAccessPermission()) {
            // The user's choice decides how the chain continues. OK opens the system usage-access
            // settings and resumes in onActivityResult, and Cancel goes straight to
            // requestPermissions. setCancelable(false) keeps the dialog from being dismissed
            // without a choice.
            MessageDialog.show(
                resources.getString(R.string.sweet_hint),
                "应用分析需要您赋予\"使用情况访问权限\",点击\"确定\"跳转页面后,找到\"${getString(R.string.app_name)}\"->开启权限即可",
                resources.getString(R.string.ok),
                getString(R.string.cancel)
            )
                .setOkButtonClickListener { _, v ->
                    startActivityForResult(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                        usageAccessRequestCode
                    )
                    false
                }
                .setCancelButtonClickListener { _, v ->
                    requestPermissions()
                    false
                }
                .setCancelable(false)
        } else {
            requestPermissions()
        }
    }

    fun hasUsageAccessPermission(): Boolean {
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        var type = 0
        // On KITKAT and lower the check is skipped and type stays 0, which equals MODE_ALLOWED, so
        // access counts as granted there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            type = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                CommonConfig.packageName
            )
        }

        // Any other mode, such as MODE_IGNORED or MODE_DEFAULT, is treated as not granted.
        return type == AppOpsManager.MODE_ALLOWED
    }

    fun initUnionFcmSdk() {
        // The game info is read once, at this moment. If it has not been set yet or has no id, the
        // SDK is not initialized by this screen.
        if (!sharedViewModel.gameInfo.value?.game_unionfcm.isNullOrEmpty()) {
            val param = UnionFcmParam.Builder()
                .setGameId(sharedViewModel.gameInfo.value?.game_unionfcm)
                .setOrientation(7)
                .build()
            UnionFcmSDK.init(this, param, UnionFcmListener())
        }
    }

    /**
     * Only logs the outcome; neither success nor failure changes any state here.
     */
    class UnionFcmListener : UnionV2FcmListener {
        override fun onFailed(code: Int, msg: String?) {
            LogUtils.iTag("dev", "好游快爆初始化失败: " + code + ", msg: " + msg)
        }

        override fun onSucceed(user: UnionFcmUser?) {
            LogUtils.iTag("dev", "好游快爆初始化成功: $user")
        }
    }

    fun requestPermissions() {
        // The prompt appears if any one of the four permissions is missing. The actual request is
        // left to GMMediationAdSdk.requestPermissionIfNecessary, and because no cancel listener is
        // set, Cancel requests nothing.
        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE) ||
            !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.gromore_permisson_hint),
                getString(R.string.ok),
                getString(R.string.cancel)
            )
                .setOkButtonClickListener { _, v ->
                    GMMediationAdSdk.requestPermissionIfNecessary(this)
                    false
                }
                .setCancelable(false)
        }
    }

    fun banUser() {
        val userInfo = UserSession.userInfo
        // Without a session the report is skipped. The blacklist flag is set only for a logged-in
        // user, and only when the server answers with isSuccess and code 200; any other answer
        // leaves it unchanged.
        if (userInfo != null) {
            DataRepository.instance.banUser(
                userInfo.user_id.toString(),
                stringCallback {
                    onResult = {
                        if (it.isSuccess && it.code == 200) {
                            PrivacyConfig.setBlackList(true)
                        }
                    }
                }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, so requestPermissions follows the settings screen whether or
        // not access was granted.
        if (requestCode == usageAccessRequestCode) {
            requestPermissions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on the shared global handler,
        // not only those posted by this screen.
        CommonApp.globalHandler.removeCallbacksAndMessages(null)
        UnionFcmSDK.releaseSDK()
    }

    fun checkUpdate() {
        // The request is started from a background thread and its result is parsed inside the
        // callback; only the download start is moved back to the UI thread.
        runOnBackground {
            DataRepository.instance.getVersion(
                AppUtils.getAppInfo()?.packageName!!,
                stringCallback {
                    onResult = { result ->
                        if (result.isSuccess) {
                            val data = result.data
                            // Null data and malformed JSON both give a null bean, so in either
                            // case no download starts and the user sees nothing.
                            val updateBean: UpdateBean? = if (data != null) {
                                try {
                                    GsonFactory.gson.fromJson<UpdateBean>(
                                        data,
                                        object : TypeToken<UpdateBean>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            } else {
                                null
                            }
                            updateBean?.let {
                                runOnUi {
                                    val downloadInfo = DownloadInfo()
                                        .setUrl(updateBean.down_url)
                                        .setTaskId(updateBean.version_code)
                                        .setFilePath(updateBean.version_name)
                                        .setChunkCount(updateBean.is_force_update)
                                        .setTotalBytes(updateBean.size)
                                        .setMd5(updateBean.md5)
                                        .setFileName(updateBean.update_log)

                                    // Passes the assembled info to the downloader instance, with
                                    // the fields copied from the bean as set above.
                                    UpdateDownloader.instance().download(downloadInfo)
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
