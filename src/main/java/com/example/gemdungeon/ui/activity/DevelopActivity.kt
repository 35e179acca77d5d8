/*
 * Shows a device-environment checklist and explains flagged items on tap. When the view is set up,
 * loadItems fills the shared items list with TitleState rows, each a label plus a state string
 * taken from a secure system setting or from DevelopViewModel checks, and hands that list to
 * DevelopAdapter. The click handler reads the same list by position, so the first four rows must
 * stay in the order loadItems adds them. Tapping one of those rows opens a dialog only when its
 * state is the flagged value. An emission on viewModel.back closes the screen.
 */
package com.example.gemdungeon.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.setOnItemClickDebounced
import com.tornebex.common.ext.setupRecyclerView
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.TitleState
import com.example.gemdungeon.databinding.FragmentDevelopBinding
import com.example.gemdungeon.ui.adapter.DevelopAdapter
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.ui.viewmodel.DevelopViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.observe

class DevelopActivity : BaseActivity() {

    private val dataBinding by viewBinding<FragmentDevelopBinding>()
    private val viewModel by lazyViewModel<DevelopViewModel>()
    /**
     * Backing list for the adapter rows; the click handler indexes it directly by adapter
     * position.
     */
    private val items = mutableListOf<TitleState>()
    private val developAdapter by lazy { DevelopAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_develop)
    }

    override fun initView(rootView: View?) {
        fillStatus(dataBinding.placeholderView)
        dataBinding.viewModel = viewModel
        dataBinding.recyclerView.setupRecyclerView(adapter = developAdapter)
        // Runs after the adapter is attached so the filled list is shown straight away.
        loadItems()
    }

    // Lists the device environment checks together with their current state
    private fun loadItems() {
        // The adb_enabled secure setting is read with a default of 0, so a missing setting counts
        // as normal and any value above 0 gives the flagged state.
        items.add(
            TitleState(
                "USB调试模式",
                if (Settings.Secure.getInt(contentResolver, "adb_enabled", 0) > 0) "请关闭" else "正常"
            )
        )
        items.add(TitleState("手机ROOT、越狱", if (viewModel.isRooted()) "请关闭" else "正常"))

        items.add(TitleState("网络代理IP", if (viewModel.isProxyEnabled(this)) "请关闭" else "正常"))

        items.add(
            TitleState(
                "VPN",
                if (viewModel.isVpnConnected(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)) "请关闭" else "正常"
            )
        )

        //wifi
        if (viewModel.isWifiEnabled2(this)) {
            // Added only when isWifiEnabled2 is true; it comes after the four checked rows, so
            // positions 0–3 keep their meaning either way.
            items.add(TitleState("建议使用手机数据,关闭WIFI", ""))
        }

        // These reminder rows carry an empty state, so no check applies to them and clicks on them
        // open nothing.
        items.add(TitleState("请确保未使用脚本/辅助", ""))
        items.add(TitleState("请确保未使用应用分身/系统多开", ""))
        items.add(TitleState("请确保手机设备信息未被篡改", ""))
        items.add(TitleState("请确保未使用物联网SIM卡", ""))
        items.add(TitleState("请确保未使用群控设备", ""))

        // The adapter receives the same items list that the click handler reads.
        developAdapter.setList(items)
    }

    override fun initListeners() {
        super.initListeners()
        // A position outside 0–3 matches no branch and is ignored, and a row whose state is the
        // normal value also shows nothing.
        developAdapter.setOnItemClickDebounced { adapter, view, position ->
            when (position) {
                0 -> {
                    if (items[position].state.equals("请关闭")) {
                        // The dialog is non-cancelable, so it can only be closed with its single
                        // button.
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.usb_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                1 -> {
                    if (items[position].state.equals("请关闭")) {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.root_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                2 -> {
                    if (items[position].state.equals("请关闭")) {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.agency_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                3 -> {
                    if (items[position].state.equals("请关闭")) {
                        MessageDialog.show(
                            getString(R.string.vpn_hint),
                            getString(R.string.agency_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
            }
        }
    }

    override fun initObserver() {
        observe(viewModel.back) { finish() }
    }

    override fun bindData() {}

}
