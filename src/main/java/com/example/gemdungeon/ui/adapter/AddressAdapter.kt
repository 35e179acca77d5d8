/*
 * Binds each address entry to one list row: receiver name, phone and address go into text views,
 * and the default marker shows only when default_status is 1.
 */
package com.example.gemdungeon.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.AddressItemBean
import com.example.gemdungeon.databinding.ItemAddressBinding

class AddressAdapter :
    BaseQuickAdapter<AddressItemBean, BaseDataBindingHolder<ItemAddressBinding>>(
        R.layout.item_address
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAddressBinding>,
        item: AddressItemBean
    ) {
        holder.dataBinding?.apply{
            tvName.text = item.receive_name
            tvPhone.text = item.receive_tel
            tvDes.text = item.receive_address
            // This is set on every bind, to true or false, so a recycled row never keeps the
            // marker from an earlier default address.
            tvDefault.isVisible = item.default_status == 1
        }
    }
}
