/*
 * Shows a referral link built from the user id and game key in the launch bundle. It renders that
 * link as a QR code, lets the user copy it, and fetches a referrer list into a recycler view. init
 * reads userId and gameKey, so it relies on initParameters having filled them before initView
 * calls it. The list arrives later through an asynchronous repository callback that switches
 * between the list and an empty message.
 */
package com.example.gemdungeon.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.InviteListBean
import com.example.gemdungeon.databinding.ActivityInviteBinding
import com.example.gemdungeon.ui.adapter.InviteListAdapter
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.ui.viewmodel.InviteViewModel
import com.example.gemdungeon.utils.repository.DataRepository
import com.example.gemdungeon.zxing.common.QrCodeEncoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.WriterException
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.ext.observe

class InviteActivity : BaseActivity() {
    companion object {
        const val USER_ID_KEY = "USER_ID"
        const val GAME_KEY_KEY = "GAME_KEY"
    }

    var userId: String? = null
    var gameKey: String? = null

    override fun initParameters(bundle: Bundle?) {
        // getLong returns 0 when the key is absent, so the id then becomes the text "0"; the long
        // is kept as its decimal string for the link.
        userId = bundle?.getLong(USER_ID_KEY).toString()
        gameKey = bundle?.getString(GAME_KEY_KEY)
    }

    private val dataBinding by viewBinding<ActivityInviteBinding>()

    private val viewModel by lazyViewModel<InviteViewModel>()

    private val adapter by lazy { InviteListAdapter() }

    override fun initObserver() {
        // The view model's back event closes this screen.
        observe(viewModel.back) {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_invite)
    }

    fun init() {
        // The same string feeds the edit field, the QR code and the clipboard, so changing it here
        // changes all three.
        val s =
            "http://portal.example/index/user/register.html?userId=$userId&gameKey=$gameKey"
        dataBinding.linkEdit.setText(s)
        //生成二维码
        try {
            val mBitmap = QrCodeEncoder.encode(s)
            dataBinding.qrCodeImage.setImageBitmap(mBitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        // The single-click listener guards against repeated copies from quick taps; the tip
        // confirms the copy to the user.
        dataBinding.copyButton.setOnSingleClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", s)
            cmb.setPrimaryClip(mClipData)
            PopTip.show("已将内容复制到剪贴板")
        }
        DataRepository.instance.getReferrerList(
            stringCallback {
                // Only a successful result updates the views; on failure, the list and the empty
                // text keep their layout defaults.
                onResult = {
                    if (it.isSuccess) {
                        // The JSON text in data is parsed as a list of InviteListBean.
                        val updateDeviceBeanList: List<InviteListBean> =
                            Gson().fromJson(
                                it.data,
                                object : TypeToken<List<InviteListBean?>?>() {}.type
                            )
                        // An empty list hides the recycler and shows the empty message; otherwise
                        // the adapter gets the whole list, replacing earlier items.
                        if (updateDeviceBeanList.isEmpty()) {
                            dataBinding.recyclerView.visibility = View.GONE
                            dataBinding.emptyText.visibility = View.VISIBLE
                        } else {
                            dataBinding.recyclerView.visibility = View.VISIBLE
                            dataBinding.emptyText.visibility = View.GONE
                            adapter.setList(updateDeviceBeanList)
                        }
                    }
                }
            })
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel
        // The adapter is attached before init, so items delivered by the referral callback land in
        // a list that is already set up.
        dataBinding.recyclerView.setupRecyclerView(adapter = adapter)
        setTopMargin(dataBinding.backButton)
        init()
    }

    override fun initData() {
    }
}
