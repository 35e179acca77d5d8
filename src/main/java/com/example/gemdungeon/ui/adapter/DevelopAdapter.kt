/*
 * Fills a list of title and state pairs, and colours each state text green or red depending on its
 * wording.
 */
package com.example.gemdungeon.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.TitleState
import com.example.gemdungeon.databinding.ItemDevelopBinding

class DevelopAdapter :
    BaseQuickAdapter<TitleState, BaseDataBindingHolder<ItemDevelopBinding>>(R.layout.item_develop) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDevelopBinding>,
        item: TitleState
    ) {
        holder.dataBinding?.tvTitle?.text = item.title
        holder.dataBinding?.tvState?.text = item.state
        holder.dataBinding?.tvState?.let {
            // The colour comes from the text just set on the view: only an exact "正常" turns green,
            // and every other state, including an empty one, turns red.
            if (it.text == "正常") {
                it.setTextColor(Color.GREEN)
            } else {
                it.setTextColor(Color.RED)
            }
        }

    }
}
