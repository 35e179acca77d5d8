/*
 * Hosts a two-page pager of a login and a register fragment with matching custom tabs, over a
 * background image taken from the shared game info. setupViewPager wires the fragment adapter,
 * builds the tab views from titles, and registers a page callback that restyles the tabs; it
 * attaches the mediator last. The titles list alone sets the page count and the tab labels. Adding
 * a page therefore means adding a title and a branch in createFragment.
 */
package com.example.gemdungeon.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.ActivityRegisterBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.ui.fragment.LoginFragment
import com.example.gemdungeon.ui.fragment.RegisterFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig

class MainActivity : BaseActivity() {
    private val dataBinding by viewBinding<ActivityRegisterBinding>()

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var titles: List<String> = listOf(
        "登录",
        "注册"
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_register)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The image is loaded only when the shared game info already holds a non-empty URL;
        // otherwise the layout's own background stays.
        val gameHfBg = sharedViewModel.gameInfo.value?.game_hf_bg
        if (!gameHfBg.isNullOrEmpty()) {
            Glide.with(this).load(gameHfBg)
                .into(dataBinding.bgImage)
        }
        setupViewPager()
    }


    private fun setupViewPager() {
        // With two pages, a limit of 2 keeps the other page created while one is shown.
        dataBinding.viewPager.offscreenPageLimit = 2

        dataBinding.viewPager.adapter = object :
            FragmentStateAdapter(supportFragmentManager, this@MainActivity.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 is login; every other position, here only 1, is register.
                return if (position == 0) {
                    LoginFragment()
                } else {
                    RegisterFragment()
                }
            }

            override fun getItemCount(): Int {
                return titles.size
            }

        }
        tabLayoutMediator =
            TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { tab, position ->
                val view = LayoutInflater.from(this).inflate(R.layout.layout_tab, null)

                val tvTab = view.findViewById<TextView>(R.id.tab_title_iv)
                tvTab.text = titles[position]

                tab.customView = view
            }

        dataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Every tab is restyled on each selection. The selected one gets the accent color
                // and a visible underline; the rest turn gray with the underline INVISIBLE, which
                // keeps its space so the tab height stays fixed. Null-safe calls skip tabs without
                // a custom view.
                val count = dataBinding.tabLayout.tabCount
                for (i in 0..count) {
                    val tab: TabLayout.Tab? = dataBinding.tabLayout.getTabAt(i)

                    val view: View? = tab?.customView

                    val tvTab: TextView? = view?.findViewById(R.id.tab_title_iv)
                    val lineView: View? = view?.findViewById(R.id.tab_line)

                    if (tab != null && tab.position == position) {
                        tvTab?.setTextColor(this@MainActivity.getAccentColor())
                        lineView?.visibility = View.VISIBLE
                    } else {
                        tvTab?.setTextColor(this@MainActivity.getGrayColor())
                        lineView?.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // Attaching creates the tabs through the configuration lambda above and keeps them in sync
        // with the pager.
        tabLayoutMediator?.attach()
    }


    override fun initData() {
    }
}
