/*
 * Lists the user's addresses and, depending on how the page was opened, either returns a tapped
 * address to the caller or opens it for editing. Each onResume fetches the list as a JSON string,
 * parses it into addressList and hands that same list to the adapter, so click positions index the
 * rows shown. When the caller sent FROM_KEY equal to EXCHANGE_FRAGMENT, a tap sets
 * sharedViewModel.addressSelect and finishes; otherwise the tap, like the add button, opens
 * AddressChildActivity.
 */
package com.example.gemdungeon.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.setOnItemClickDebounced
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.AddressBean
import com.example.gemdungeon.bean.AddressItemBean
import com.example.gemdungeon.databinding.FragmentAddressBinding
import com.example.gemdungeon.ui.adapter.AddressAdapter
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.Gson
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener

class AddressActivity : BaseActivity() {

    /**
     * Set once in initParameters and read on every item click to choose between returning the
     * address and editing it.
     */
    private var isExchangeFragment = false
    private val dataBinding by viewBinding<FragmentAddressBinding>()
    private val adapter by lazy { AddressAdapter() }
    private var addressList = mutableListOf<AddressItemBean>()

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        // A null bundle, a missing key or any other value leaves this false.
        isExchangeFragment = bundle?.getString(FROM_KEY) == "EXCHANGE_FRAGMENT"
    }

    override fun onResume() {
        super.onResume()
        // Runs again on the way back from the child page, so the addresses saved there show here.
        requestAddressList()
    }

    override fun initListeners() {
        dataBinding.backButton.setOnSingleClickListener {
            finish()
        }
        dataBinding.addButton.setOnSingleClickListener {
            // Starts the child page without extras, so it opens in add mode.
            val intent = Intent(this, AddressChildActivity::class.java)
            startActivity(intent)
        }

        adapter.setOnItemClickDebounced { _, _, position ->
            val addressBean = addressList.getOrNull(position)?.let {
                AddressBean(it.receive_name, it.receive_tel, it.receive_address, it.default_status, it.id, "0")
            }
            if (isExchangeFragment) {
                // Opened for choosing an address: hand the selection back and close
                sharedViewModel.addressSelect.value = addressBean
                finish()
            } else {
                val intent = Intent(this, AddressChildActivity::class.java)
                val bundle = Bundle()
                // A null addressBean here leaves the child page in add mode, since its initView
                // only prefills for a non-null bean.
                bundle.putParcelable(AddressChildActivity.ADDRESS_CHILD_EDIT_INFO_KEY, addressBean)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_address)
    }

    override fun initView(view: View?) {
        fillStatus(dataBinding.topView)
        dataBinding.recyclerView.setupRecyclerView(adapter = adapter)
    }

    private fun requestAddressList() {
        DataRepository.instance.getAddressList(this.stringCallback {
            onResult {
                if (it.isSuccess) {
                    // The list is replaced only on success; after a failed reply the previous rows
                    // stay, and clicks keep reading them.
                    addressList =
                        Gson().fromJson<MutableList<AddressItemBean>>(it.data, AddressListTypeToken().type)
                    adapter.setList(addressList)
                }
            }
        })
    }

    override fun initObserver() {}

    companion object {
        const val FROM_KEY = "ADDRESS_FROM"
        const val USER_ADDRESS_ID_KEY = "USER_ADDRESS_ID"
    }
}
