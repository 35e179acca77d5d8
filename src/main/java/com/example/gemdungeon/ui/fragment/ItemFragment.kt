/*
 * Shows one of two exchange tabs, chosen by the position argument: a grid of exchange goods or a
 * list of the user's exchange records. initView sets up the RecyclerView for that tab and starts
 * one request through DataRepository. The string callback uses Gson and the matching TypeToken
 * subclass to parse the response data into a bean list. An empty result shows the empty text and
 * hides the list; otherwise the list is stored and passed to the adapter. Tapping a goods item
 * opens ExchangeChildActivity with that item's id and name.
 */
package com.example.gemdungeon.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tornebex.common.ext.setOnItemClickDebounced
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.R
import com.example.gemdungeon.bean.ExChangeItemBean
import com.example.gemdungeon.bean.ExChangeMyItemBean
import com.example.gemdungeon.databinding.FragmentItemBinding
import com.example.gemdungeon.ui.activity.ExchangeChildActivity
import com.example.gemdungeon.ui.adapter.ExChangeAdapter
import com.example.gemdungeon.ui.adapter.ExChangeMyAdapter
import com.example.gemdungeon.ui.base.BaseFragment
import com.example.gemdungeon.utils.repository.DataRepository
import com.google.gson.Gson
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.utils.runOnUi

/**
 * position selects the tab: 0 shows the exchange list in a two-column grid, and any other value
 * shows the user's own list. It is kept in the arguments, so a fragment the system restores keeps it.
 */
class ItemFragment() : BaseFragment() {
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if no arguments were set,
     * and a missing key reads as 0, which selects the goods tab.
     */
    private val position get() = requireArguments().getInt("position")
    private val mBinding: FragmentItemBinding by viewBinding { }

    private var pageIndex = 0
    /**
     * Passed as a string to getRecordList on the records tab.
     */
    private var pageSize = 20
    /**
     * Holds the last non-empty goods list, and the click listener looks up the tapped item here by
     * its adapter position.
     */
    private var exChangeItems: List<ExChangeItemBean>? = null
    private var exChangeMyItems: List<ExChangeMyItemBean>? = null

    /**
     * mExChangeMyAdapter is built only on the records tab, while mExChangeAdapter is built on
     * every tab because initListener always registers its click handler.
     */
    private val mExChangeAdapter by lazy { ExChangeAdapter() }
    private val mExChangeMyAdapter by lazy { ExChangeMyAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_item)
    }

    override fun initView(view: View?) {
        super.initView(view)
        if (position == 0) {
            // The goods tab uses two columns, and the records tab uses the helper's default layout
            // manager.
            mBinding.recyclerView.setupRecyclerView(
                GridLayoutManager(context, 2),
                mExChangeAdapter,
            )
            updateExChange()
        } else {
            mBinding.recyclerView.setupRecyclerView(adapter = mExChangeMyAdapter)
            updateExChangeMy()
        }
    }

    override fun initListener() {
        super.initListener()
        // The third lambda argument is the adapter position, and inside this block it shadows the
        // fragment's position property.
        mExChangeAdapter.setOnItemClickDebounced { _, _, position ->
            val intent = Intent(hostActivity, ExchangeChildActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("EXCHANGE_ID", exChangeItems?.getOrNull(position)?.id!!)
            bundle.putString("EXCHANGE_NAME", exChangeItems?.getOrNull(position)?.name)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    private fun updateExChange() {
        // The request is started through runOnUi, and the callback then changes view visibility
        // and adapter contents directly.
        runOnUi {
            DataRepository.instance.getGoodList(
                stringCallback {
                    onResult { response ->
                        if (response.isSuccess) {
                            // Parses response.data as a JSON array, and the TypeToken subclass
                            // keeps the element type that a plain List class would lose to
                            // erasure.
                            val itemList: List<ExChangeItemBean> =
                                Gson().fromJson(
                                    response.data,
                                    ExChangeItemListToken().type
                                )
                            // On an empty list, the old exChangeItems and adapter contents stay as
                            // they were and are only hidden behind the empty text. A failed
                            // response changes nothing.
                            if (itemList.isNullOrEmpty()) {
                                mBinding.emptyText.visibility = View.VISIBLE
                                mBinding.recyclerView.visibility = View.GONE
                            } else {
                                mBinding.emptyText.visibility = View.GONE
                                mBinding.recyclerView.visibility = View.VISIBLE
                                exChangeItems = itemList
                                mExChangeAdapter.setList(exChangeItems)
                            }
                        }
                    }
                })
        }
    }

    private fun updateExChangeMy() {
        runOnUi {
            DataRepository.instance
                .getRecordList(pageSize.toString(), stringCallback {
                    onResult { response ->
                        if (response.isSuccess) {
                            val itemList: List<ExChangeMyItemBean> =
                                Gson().fromJson(
                                    response.data,
                                    ExChangeMyItemListToken().type
                                )
                            // Handles empty and non-empty results the same way as the goods tab,
                            // using exChangeMyItems and its adapter.
                            if (itemList.isNullOrEmpty()) {
                                mBinding.emptyText.visibility = View.VISIBLE
                                mBinding.recyclerView.visibility = View.GONE
                            } else {
                                mBinding.emptyText.visibility = View.GONE
                                mBinding.recyclerView.visibility = View.VISIBLE
                                exChangeMyItems = itemList
                                mExChangeMyAdapter.setList(exChangeMyItems)
                            }
                        }
                    }
                })
        }
    }
}
