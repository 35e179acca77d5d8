/*
 * Adds small helpers to chad BaseQuickAdapter adapters. One installs a multi-type delegate whose
 * item type comes from a caller lambda applied to each item. The other two wrap the item and child
 * click listeners so the action runs only when the clicked view passes isDebounced with the given
 * interval, which defaults to 500.
 */
package com.tornebex.common.ext

import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.welsalix.navigation.ext.isDebounced

/**
 * 为 [BaseDelegateMultiAdapter] 设置多类型代理，由 [itemType] 根据 item 数据返回对应的类型。
 *
 * @param itemType 用于获取当前 [T] 数据对应类型的 id
 * @return 设置后的多类型代理
 */
inline fun <T> BaseDelegateMultiAdapter<T, *>.bindItemType(
    crossinline itemType: (T) -> Int,
): BaseMultiTypeDelegate<T>? {
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
        override fun getItemType(data: List<T>, position: Int): Int {
            // The item is looked up by position in the current data list, so position must be
            // within the list's bounds.
            return itemType(data[position])
        }
    })
    return getMultiTypeDelegate()
}

/**
 * 带防抖动的 [item] 内部子 [View] 的点击
 */
inline fun BaseQuickAdapter<*, *>.setOnItemChildClickDebounced(
    interval: Long = 500L,
    crossinline action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) {
    setOnItemChildClickListener { adapter, view, position ->
        if (view.isDebounced(interval)) {
            action(adapter, view, position)
        }
    }
}

/**
 * 带防抖动的 [item] 点击事件
 */
inline fun BaseQuickAdapter<*, *>.setOnItemClickDebounced(
    interval: Long = 500L,
    crossinline action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
) {
    setOnItemClickListener { adapter, view, position ->
        if (view.isDebounced(interval)) {
            action(adapter, view, position)
        }
    }
}
