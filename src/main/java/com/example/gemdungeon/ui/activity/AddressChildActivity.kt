/*
 * A form for adding an address, or editing one handed over by the list page, that checks the
 * entered fields and sends them to the repository. initParameters stores the optional AddressBean,
 * initView uses it to retitle the page and prefill the fields and switch, and the save handler
 * builds a new AddressBean from the fields, keeping the stored id. Only a successful reply closes
 * the page; the list page reloads in its onResume.
 */
package com.example.gemdungeon.ui.activity

import com.blankj.utilcode.util.StringUtils
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.AddressBean
import com.example.gemdungeon.databinding.FragmentChildAddressBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener

class AddressChildActivity : BaseActivity() {

    private val dataBinding by viewBinding<FragmentChildAddressBinding>()
    /**
     * Null in add mode; in edit mode it supplies the prefilled values and the id sent back on
     * save.
     */
    private var addressBean: AddressBean? = null

    override fun initParameters(bundle: Bundle?) {
        addressBean = bundle?.getParcelable(ADDRESS_CHILD_EDIT_INFO_KEY)
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.backButton.setOnSingleClickListener {
            finish()
        }

        dataBinding.saveButton.setOnSingleClickListener {
            // These reads give null or empty for a blank field; the checks below catch both before
            // the bean is built.
            val name = dataBinding.nameEditText.text?.toString()
            val phone = dataBinding.phoneEditText.text?.toString()
            val address = dataBinding.desEditText.text?.toString()
            // Maps the switch to 1 or 0, the same encoding initView reads back through
            // default_status == 1.
            val status = if (dataBinding.witchSwitch.isChecked) 1 else 0

            if (StringUtils.isEmpty(name)) {
                PopTip.show("请填写收货人姓名")
                return@setOnSingleClickListener
            }

            // The phone must be exactly 11 characters; for example a 10-character entry shows a
            // tip and nothing is sent.
            if (StringUtils.isEmpty(phone) || phone?.length != 11) {
                PopTip.show("请正确填写收货人手机号")
                return@setOnSingleClickListener
            }

            if (StringUtils.isEmpty(address)) {
                PopTip.show("请填写省市区+街道、楼门牌号等")
                return@setOnSingleClickListener
            }

            val bean = AddressBean(
                name!!,
                phone,
                address!!,
                status,
                id = addressBean?.id ?: "0"
            )
            requestAddressAdd(bean)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_child_address)
    }

    override fun initView(view: View?) {
        super.initView(view)
        fillStatus(dataBinding.topView)
        // Non-null only when opened from a list item; this switches the page into edit mode and
        // prefills the fields the save handler reads.
        if (addressBean != null) {
            dataBinding.titleText.text = "编辑收货地址"
            dataBinding.nameEditText.setText(addressBean?.receive_name)
            dataBinding.phoneEditText.setText(addressBean?.receive_tel)
            dataBinding.desEditText.setText(addressBean?.receive_address)
            dataBinding.witchSwitch.isChecked = addressBean?.default_status == 1
        }
    }

    private fun requestAddressAdd(bean: AddressBean) {
        DataRepository.instance.addAddress(bean, this.stringCallback {
            onResult {
                // A refused or failed save shows why and keeps the page and what was entered
                if (!it.isSuccess) {
                    PopTip.show(it.msg)
                    return@onResult
                }
                // Shows loading on the reply and closes the page after a short delay
                showLoading(null)
                // The page closes 500 ms after a successful reply.
                postDelayed({
                    hideLoading()
                    finish()
                }, 500)
            }
        })
    }

    override fun initObserver() {}

    companion object {
        const val ADDRESS_CHILD_EDIT_INFO_KEY = "ADDRESS_CHILD_EDIT_INFO"
    }
}
