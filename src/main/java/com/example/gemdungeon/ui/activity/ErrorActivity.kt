/*
 * Shows a fixed error screen made of the app name and a hard-coded message. initData fills the
 * title and message fields, and bindData copies them into two text views. Because of this,
 * initData has to run before bindData, or the views get null text.
 */
package com.example.gemdungeon.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.FragmentErrorBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig

class ErrorActivity : BaseActivity() {

    companion object {
        const val ERROR_NAME_KEY = "ERROR_NAME"
        const val ERROR_DES_KEY = "ERROR_DES"
    }

    private val dataBinding by viewBinding<FragmentErrorBinding>()
    private var title: String? = null
    private var message: String? = null


    override fun bindData() {
        dataBinding.errorTvName.text = title
        dataBinding.errorTvDes.text = message
    }

    override fun initData() {
        // The title is taken from the app_name string resource.
        title = StringUtils.getString(R.string.app_name)
        message = "抱歉，该游戏已暂停服务！"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_error)
    }

}
