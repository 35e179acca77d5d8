/*
 * Shows a screen whose text view lists the app's name, package and version name, read from
 * AppUtils when the view is initialized.
 */
package com.example.gemdungeon.ui.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.FragmentAppinfoBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig

class AppInfoActivity : BaseActivity() {
    val dataBinding by viewBinding<FragmentAppinfoBinding> {}
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_appinfo)
    }

    override fun initView(view: View?) {
        val app = AppUtils.getAppInfo()
        // If getAppInfo returns null, each safe call yields null and the concatenation prints
        // "null" after every label rather than throwing.
        dataBinding.appInfoText.text="应用名： "+app?.name+"\n"+
                "应用包： "+app?.packageName+"\n"+
                "版本名： "+app?.versionName
    }

    override fun initData() {

    }

}
