/*
 * Wraps a SmartRefreshLayout so that pull-to-refresh and load-more gestures close their indicator
 * after a short delay and then run caller-supplied callbacks. A caller gets a Builder from
 * createBuilder, adjusts its flags, then calls build, which lets the caller fill a RefreshCallback
 * and attaches the layout's listeners. Each gesture posts to the app's global handler, and 200 ms
 * later the header or footer is finished before the matching callback runs. The RefreshUtils that
 * build returns wraps the same layout and can toggle refresh and load-more afterwards.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonApp
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 刷新工具类，主要是包装一下SmartRefreshLayout的刷新逻辑
 */
class RefreshUtils(private val refreshLayout: SmartRefreshLayout) {

    /**
     * 是否可以加载更多
     */
    fun setEnableLoadMore(enableLoadMore: Boolean): RefreshUtils {
        refreshLayout.setEnableLoadMore(enableLoadMore)
        return this
    }

    /**
     * 是否可以刷新
     */
    fun setEnableRefresh(enableRefresh: Boolean): RefreshUtils {
        refreshLayout.setEnableRefresh(enableRefresh)
        return this
    }

    /**
     * 刷新回调
     */
    class RefreshCallback {

        /**
         * 下拉刷新
         */
        var onRefresh: (() -> Unit)? = null
            /**
             * The nullable setter below can clear this; when it is null, a refresh still closes
             * the header but calls nothing.
             */
            private set

        fun setOnRefresh(onRefresh: () -> Unit) {
            this.onRefresh = onRefresh
        }

        fun setOnRefreshNullable(onRefresh: (() -> Unit)?) {
            this.onRefresh = onRefresh
        }

        /**
         * 上拉加载
         */
        var onLoadMore: (() -> Unit)? = null
            private set

        fun setOnLoadMore(onLoadMore: () -> Unit) {
            this.onLoadMore = onLoadMore
        }

        fun setOnLoadMoreNullable(onLoadMore: (() -> Unit)?) {
            this.onLoadMore = onLoadMore
        }
    }

    class Builder(private val refreshLayout: SmartRefreshLayout) {

        /**
         * Runs on construction, so load-more, over-scroll bounce and over-scroll drag start off
         * unless re-enabled before build.
         */
        init {
            setEnableLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
        }

        private companion object {

            private fun loadMoreDelayed(refreshCallback: RefreshCallback, refreshLayout: RefreshLayout) {
                // The callback object is read when the post runs, not when the listener is
                // attached, so a change made to RefreshCallback after build still takes effect.
                CommonApp.globalHandler.postDelayed({
                    finishLoadMore(refreshLayout, refreshCallback)
                }, 200)
            }

            private fun refreshDelayed(refreshCallback: RefreshCallback, refreshLayout: RefreshLayout) {
                CommonApp.globalHandler.postDelayed({
                    finishRefresh(refreshLayout, refreshCallback)

                }, 200)
            }

            private fun finishRefresh(
                refreshLayout: RefreshLayout,
                refreshCallback: RefreshCallback
            ) {
                // The header is closed and the no-more-data mark cleared before the caller's
                // refresh callback, so that callback starts from a fresh list state.
                refreshLayout.finishRefresh()
                refreshLayout.resetNoMoreData()
                refreshCallback.onRefresh?.invoke()
            }

            private fun finishLoadMore(
                refreshLayout: RefreshLayout,
                refreshCallback: RefreshCallback
            ) {
                // Unlike finishRefresh, this leaves any no-more-data mark in place.
                refreshLayout.finishLoadMore()
                refreshCallback.onLoadMore?.invoke()
            }
        }

        /**
         * 自动加载更多
         */
        fun setEnableAutoLoadMore(enableAutoLoadMore: Boolean): Builder {
            refreshLayout.setEnableAutoLoadMore(enableAutoLoadMore)
            return this
        }

        /**
         * 是否可以加载更多
         */
        fun setEnableLoadMore(enableLoadMore: Boolean): Builder {
            refreshLayout.setEnableLoadMore(enableLoadMore)
            return this
        }

        /**
         * 是否可以越界拖动
         */
        fun setEnableOverScrollDrag(enableOverScrollDrag: Boolean): Builder {
            refreshLayout.setEnableOverScrollDrag(enableOverScrollDrag)
            return this
        }

        /**
         * 是否可以Over Scroll回弹
         */
        fun setEnableOverScrollBounce(enableOverScrollBounce: Boolean): Builder {
            refreshLayout.setEnableOverScrollBounce(enableOverScrollBounce)
            return this
        }

        /**
         * 是否可以刷新
         */
        fun setEnableRefresh(enableRefresh: Boolean): Builder {
            refreshLayout.setEnableRefresh(enableRefresh)
            return this
        }

        /**
         * 创建刷新
         */
        fun build(callback: (RefreshCallback) -> Unit = {}): RefreshUtils {

            val refreshCallback = RefreshCallback()
            // Runs synchronously before the listeners are attached; the default lambda leaves both
            // callbacks null, so gestures only close the header or footer.
            callback.invoke(refreshCallback)

            // The layout handed to the listener is the one finished later, not the builder's
            // field.
            refreshLayout.setOnRefreshListener {
                refreshDelayed(refreshCallback, refreshLayout = it)
            }
            refreshLayout.setOnLoadMoreListener {
                loadMoreDelayed(refreshCallback, refreshLayout = it)
            }

            // Its setters act on this same layout, so calling them later overrides the flags
            // chosen on the builder.
            return RefreshUtils(refreshLayout)
        }
    }

    companion object {

        /**
         * 创建刷新
         */
        fun createBuilder(smartRefreshLayout: SmartRefreshLayout): Builder {
            // Each new builder resets the three flags in its init block, even on a layout
            // configured earlier.
            return Builder(smartRefreshLayout)
        }

    }
}
