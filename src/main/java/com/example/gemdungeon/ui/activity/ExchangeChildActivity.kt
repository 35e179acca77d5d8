/*
 * Shows one exchangeable good and submits its exchange. The id and name come from the start
 * extras, and initData fetches the good's picture, text and coin price by that id. The delivery
 * address arrives through the shared view model after AddressActivity is opened in selection mode,
 * and the plus and minus buttons change the count. Saving requires an address, sends the id,
 * address id and count, and closes the screen on success.
 */
package com.example.gemdungeon.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.AddressBean
import com.example.gemdungeon.bean.ExChangeItemBean
import com.example.gemdungeon.bean.ExchangeBean
import com.example.gemdungeon.databinding.FragmentExchangeBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.observe
import com.welsalix.fly.ext.setOnSingleClickListener
import com.welsalix.fly.integration.gson.GsonFactory

/**
 * One good of the exchange list (ItemFragment, extras EXCHANGE_ID and EXCHANGE_NAME): shows it,
 * lets the user pick an address in AddressActivity's selection mode and a count, and exchanges.
 */
class ExchangeChildActivity : BaseActivity() {

    private val dataBinding by viewBinding<FragmentExchangeBinding>()
    private var exchangeId = 0
    private var exchangeName: String? = null
    private var address: AddressBean? = null
    /**
     * The count to exchange: the minus button never takes it below 1, and the plus button has no
     * upper limit.
     */
    private var number = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_exchange)
    }

    override fun initParameters(bundle: Bundle?) {
        // A missing bundle or extra leaves the id at 0, which is then sent to the server as "0".
        exchangeId = bundle?.getInt(EXCHANGE_ID_KEY) ?: 0
        exchangeName = bundle?.getString(EXCHANGE_NAME_KEY)
    }

    override fun initView(view: View?) {
        super.initView(view)
        fillStatus(dataBinding.exchangeFragmentTop)
        // The passed name shows at once and is overwritten by the server's name if initData
        // succeeds.
        dataBinding.exchangeFragmentGoodsName.text = exchangeName
        dataBinding.exchangeFragmentNumber.text = number.toString()
    }

    override fun initObserver() {
        // The pick AddressActivity writes in selection mode
        observe(sharedViewModel.addressSelect) {
            // Each pick replaces the stored address and swaps the empty placeholder for the filled
            // address card.
            address = it
            dataBinding.exchangeFragmentRlAddressEmpty.visibility = View.GONE
            dataBinding.exchangeFragmentRlAddress.visibility = View.VISIBLE
            dataBinding.exchangeFragmentName.text = it.receive_name
            dataBinding.exchangeFragmentPhone.text = it.receive_tel
            dataBinding.exchangeFragmentAddress.text = it.receive_address
        }
    }

    override fun initListeners() {
        dataBinding.exchangeFragmentBtnBack.setOnSingleClickListener { finish() }
        dataBinding.exchangeFragmentRlAddressSelect.setOnSingleClickListener {
            val intent = Intent(this, AddressActivity::class.java)
            // This marker puts AddressActivity into selection mode; the pick comes back through
            // the observer above, not through an activity result.
            intent.putExtra(AddressActivity.FROM_KEY, "EXCHANGE_FRAGMENT")
            startActivity(intent)
        }
        dataBinding.exchangeFragmentLessNumber.setOnSingleClickListener {
            if (number > 1) number--
            dataBinding.exchangeFragmentNumber.text = number.toString()
        }
        dataBinding.exchangeFragmentAddNumber.setOnSingleClickListener {
            number++
            dataBinding.exchangeFragmentNumber.text = number.toString()
        }
        dataBinding.exchangeFragmentBtnSave.setOnSingleClickListener {
            // Copying the address into a local lets the null check smart-cast, which a mutable
            // property does not allow.
            val picked = address
            if (picked == null) {
                PopTip.show("请选择收货地址")
                return@setOnSingleClickListener
            }
            val bean = ExchangeBean(exchangeId.toString(), picked.id, number)
            DataRepository.instance.addRecord(bean, stringCallback {
                onResult {
                    PopTip.show(it.msg)
                    // The server's message shows either way, but the screen closes only on
                    // success, so a failure keeps the choices for another try.
                    if (it.isSuccess) finish()
                }
            })
        }
    }

    override fun initData() {
        DataRepository.instance.getExchangeGood(exchangeId.toString(), stringCallback {
            onResult {
                if (it.isSuccess) {
                    // A null parse result returns without touching the views, which keep the
                    // passed name.
                    val good = GsonFactory.gson.fromJson(it.data, ExChangeItemBean::class.java) ?: return@onResult
                    dataBinding.exchangeFragmentImage.loadImage(good.image_url)
                    dataBinding.exchangeFragmentGoodsName.text = good.name
                    dataBinding.exchangeFragmentGoodsContent.text = good.content
                    dataBinding.exchangeFragmentExchangeValue.text = "${good.exchange_value} 金币"
                } else {
                    PopTip.show(it.msg)
                }
            }
        })
    }

    companion object {
        const val EXCHANGE_ID_KEY = "EXCHANGE_ID"
        const val EXCHANGE_NAME_KEY = "EXCHANGE_NAME"
    }
}
