/*
 * Binds each exchangeable item to a row with a round icon loaded from its image_url, its name and
 * its cost.
 */
package com.example.gemdungeon.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.ExChangeItemBean
import com.example.gemdungeon.databinding.ItemExchangeBinding

class ExChangeAdapter :
    BaseQuickAdapter<ExChangeItemBean, BaseDataBindingHolder<ItemExchangeBinding>>(
        R.layout.item_exchange
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemExchangeBinding>,
        item: ExChangeItemBean
    ) {
        holder.dataBinding?.run {
            ivIcon.loadCircleImage(item.image_url)
            tvName.text = item.name
            // The cost is exchange_value followed by a space and the coin label, so a value of 500
            // shows as "500 金币".
            tvTerm.text = "${item.exchange_value} 金币"
        }
    }
}
