/*
 * Supplies a list of fragments to a ViewPager2 and lets that list be replaced later. Each
 * fragment's hash code serves as its item id. setFragments records these ids in list order.
 * createFragment marks an id as live, and containsItem reports only live ids that are still in the
 * current list, so fragments that were dropped from the list are treated as gone.
 */
package com.tornebex.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * @desc： 自定义 Fragment 适配器。主要用于 ViewPager2
 */
class CustomFragmentStateAdapter(
    fragment: Fragment,
    private val viewPager: ViewPager2,
    private var fragments: MutableList<out Fragment>,
    private val maxOffscreenPageLimit: Int? = null,
    private val callback: FragmentCallback? = null
) : FragmentStateAdapter(fragment) {
    /**
     * Ids returned through createFragment; setFragments trims this list to the ids that are still
     * present.
     */
    private val itemIds: ArrayList<Long> = arrayListOf()
    /**
     * Hash codes of the current fragments, indexed by position, so getItemId reads them directly.
     */
    private val fragmentHashes: ArrayList<Long> = arrayListOf()

    init {
        viewPager.adapter = this
        this.setFragments(fragments)
    }

    fun setFragments(fragments: MutableList<out Fragment>) {
        // An empty list is ignored, so the previous fragments and page limit stay in place.
        if (fragments.isEmpty()) {
            return
        }
        this.fragments = fragments
        // The limit is the fragment count, capped by maxOffscreenPageLimit when it is set: 5
        // fragments with a cap of 3 gives 3.
        viewPager.offscreenPageLimit = maxOffscreenPageLimit?.let {
            fragments.size.coerceAtMost(it)
        } ?: fragments.size

        if (fragmentHashes.isNotEmpty()) {
            fragmentHashes.clear()
        }
        fragments.forEach { fragment -> fragmentHashes.add(fragment.hashCode().toLong()) }
        itemIds.retainAll(fragmentHashes)
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        fragmentHashes.getOrNull(position)?.let {
            if (!itemIds.contains(it)) {
                itemIds.add(it)
            }
        }
        // A position past the end of the list gets a blank Fragment.
        val fragment = fragments.getOrNull(position) ?: Fragment()
        callback?.onFragmentCreated(fragment, position)
        return fragment
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * A position past the end of the list yields -1.
     */
    override fun getItemId(position: Int): Long = fragmentHashes.getOrNull(position) ?: -1L

    interface FragmentCallback {
        fun onFragmentCreated(fragment: Fragment, position: Int)
    }
}
