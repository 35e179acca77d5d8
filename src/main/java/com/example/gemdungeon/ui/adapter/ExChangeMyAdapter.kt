/*
 * Shows the user's own exchange records, each with a status label, time, the good's icon and name,
 * and receiver and delivery details, and also supplies the fast-scroll bubble text through the
 * SectionedAdapter hook.
 */
package com.example.gemdungeon.ui.adapter

import com.tornebex.common.ext.loadCircleImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.ExChangeMyItemBean
import com.example.gemdungeon.databinding.ItemExchangeMyBinding
import com.example.gemdungeon.fastscroll.views.FastScrollRecyclerView

class ExChangeMyAdapter :
    BaseQuickAdapter<ExChangeMyItemBean, BaseDataBindingHolder<ItemExchangeMyBinding>>(
        R.layout.item_exchange_my
    ), FastScrollRecyclerView.SectionedAdapter {

    override fun convert(
        holder: BaseDataBindingHolder<ItemExchangeMyBinding>,
        item: ExChangeMyItemBean
    ) {
        holder.dataBinding?.apply {

            // Status codes 0 to 5 each map to their own label, and any other code falls back to
            // the label for 0.
            tvStatus.text = when(item.status){
                0 -> "申请中"
                1 -> "审核通过"
                2 -> "已发货"
                3 -> "已收货"
                4 -> "审核失败"
                5 -> "积分回退"
                else -> "申请中"
            }
            tvTime.text = item.create_time
            // good may be null, in which case a null URL and a null name are passed to the icon
            // and name views.
            ivIcon.loadCircleImage(item.good?.image_url)
            tvName.text = item.good?.name
            tvReceiveName.text = "收货人：${item.receive_name}"
            tvReceiveTel.text = "联系方式：${item.receive_tel}"
            tvReceiveNumber.text = "兑换数量: ${item.receive_number}"
            tvReceiveAddress.text = "收货地址：${item.receive_address}"
            tvDeliveryName.text = "快递公司：${item.delivery_name}"
            tvDeliveryNo.text = "快递单号：${item.delivery_no}"
        }
    }

    /**
     * The fast-scroll bubble shows the good's name of the row at [position].
     */
    override fun getSectionName(position: Int): String {
        // An out-of-range position or a record with no good both give null here, and toString
        // turns that into the literal text "null".
        return data.getOrNull(position)?.good?.name.toString()
    }
}
