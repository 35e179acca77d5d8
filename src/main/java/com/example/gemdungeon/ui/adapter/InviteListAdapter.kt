/*
 * Lists invited users one row per entry, putting the username in the tvPhone view and the creation
 * time in tvTime, and sets nothing if the row has no data binding.
 */
package com.example.gemdungeon.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.InviteListBean
import com.example.gemdungeon.databinding.ItemInviteListBinding

class InviteListAdapter :
    BaseQuickAdapter<InviteListBean, BaseDataBindingHolder<ItemInviteListBinding>>(
        R.layout.item_invite_list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemInviteListBinding>,
        item: InviteListBean
    ) {
        holder.dataBinding?.tvPhone?.text = item.username
        holder.dataBinding?.tvTime?.text = item.create_time
    }
}
