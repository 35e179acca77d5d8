/*
 * Shows a two-page exchange screen: a ViewPager2 whose pages are ItemFragment instances built from
 * their position, linked to a TabLayout whose tabs use a custom inflated view. Setup runs from
 * initView, where the adapter, mediator and page callback are all wired before the mediator is
 * attached. On each page selection the callback recolours every tab title and toggles its
 * underline. When ads and banners are enabled, a banner is loaded into the layout's banner view
 * and follows the activity's pause, resume and destroy. After the banner first shows, a timer
 * starts that loads it again while no ad is ready.
 */
package com.example.gemdungeon.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tornebex.common.utils.RepeatTimer
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.ActivityExchangeBinding
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.banner.AdBannerUtils
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.ui.fragment.ItemFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.setOnSingleClickListener
import java.util.concurrent.TimeUnit

class ExchangeActivity : BaseActivity() {

    private var tabLayoutMediator: TabLayoutMediator? = null
    private val dataBinding by viewBinding<ActivityExchangeBinding> {}
    /**
     * Both the tab count and the titles come from this list, so positions 0 and 1 map in order to
     * ItemFragment(0) and ItemFragment(1) and to these titles.
     */
    private val tabTitles = listOf("兑换中心", "我的兑换")
    private val selectedTabColor: Int = Color.parseColor("#000000")
    private val unselectedTabColor: Int = Color.parseColor("#a5a5a5")
    /**
     * Created only once, on the first banner show, and stopped in onDestroy.
     */
    private var scheduler: RepeatTimer? = null
    /**
     * Lazy, so the helper is built on first use; onPause, onResume and onDestroy call it even when
     * ads are off, which creates it at that point.
     */
    private val adBanner: AdBannerUtils by lazy { AdBannerUtils() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_exchange)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setTopMargin(dataBinding.ivBack)
        setupViewPager()
        // Runs after the pager is set up and returns early when ads are disabled.
        initAdsIfEnabled()
    }

    override fun initListeners() {
        dataBinding.ivBack.setOnSingleClickListener {
            finish()
        }
    }

    /**
     * 获取广告配置并初始化广告功能
     */
    private fun initAdsIfEnabled() {
        if (!AdConfig.isAdEnabled()) {
            return
        }
        initAdBanner()
    }

    /**
     * 配置 ViewPager2 和 TabLayout 的联动。
     */
    private fun setupViewPager() {
        // 预加载页面数量
        dataBinding.viewpager2.offscreenPageLimit = 2

        // 设置 ViewPager2 的适配器
        dataBinding.viewpager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment = ItemFragment(position)
        }

        // 将 TabLayout 与 ViewPager2 绑定
        tabLayoutMediator = TabLayoutMediator(dataBinding.tablayout, dataBinding.viewpager2) { tab, position ->
            setupTab(tab, position)
        }

        // 注册页面切换回调
        dataBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabCount = dataBinding.tablayout.tabCount
                if (tabCount < 0) return

                // Each tab with a custom view holding the title and line ids is updated; a null
                // tab, view or child leaves nothing changed through the safe calls.
                for (i in 0..tabCount) {
                    val tab = dataBinding.tablayout.getTabAt(i)
                    val customView = tab?.customView
                    val textView = customView?.findViewById<TextView>(R.id.tab_title_iv)
                    val lineView = customView?.findViewById<View>(R.id.tab_line)
                    // Example: selecting page 1 colours tab 1's title black through getAccentColor
                    // and shows its line, while tab 0 turns #a5a5a5 and its line goes INVISIBLE,
                    // which keeps the line's space in the layout.
                    if (tab?.position == position) {
                        textView?.setTextColor(getAccentColor())
                        lineView?.visibility = View.VISIBLE
                    } else {
                        textView?.setTextColor(getGrayColor())
                        lineView?.visibility = View.INVISIBLE
                    }
                }
            }
        })
        // attach() builds one tab per adapter item, calling setupTab for each.
        tabLayoutMediator?.attach()
    }

    /**
     * 设置单个 Tab 的自定义视图
     */
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so the custom view is only placed in the hierarchy once
        // TabLayout adds it to the tab.
        val tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_exchange, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tab_title_iv)
        tabTextView.text = tabTitles[position]
        tab.customView = tabView
    }

    /**
     * Overrides from BaseActivity, used by the page callback to colour the selected and unselected
     * titles.
     */
    override fun getAccentColor(): Int = selectedTabColor

    override fun getGrayColor(): Int = unselectedTabColor

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroy()
        scheduler?.stop()
    }

    override fun onPause() {
        super.onPause()
        adBanner.pause()
    }

    override fun onResume() {
        super.onResume()
        adBanner.resume()
    }

    private fun initAdBanner() {
        if (!AdConfig.isBannerEnabled()) {
            return
        }
        // The show listener may run on every show, but the null check lets only the first one
        // create and start the timer.
        adBanner.setListeners(showListener = {
            if (scheduler == null) {
                scheduler = RepeatTimer()
                // 每 3 分钟重新加载一次横幅广告
                scheduler?.start(
                    {
                        // Every 3 minutes, starting 3 minutes after the banner first shows, the
                        // banner is loaded again only when no ad is ready.
                        adBanner.loadIfNotReady()
                    },
                    3,
                    3,
                    TimeUnit.MINUTES
                )
            }
        })
        // The third argument makes the banner container visible and shows the ad inside it; the
        // second does nothing.
        adBanner.load(
            this,
            {},
            {
                dataBinding.banner.run {
                    visibility = View.VISIBLE
                    adBanner.show(this)
                }
            }
        )
        // The same call that the timer repeats every three minutes.
        adBanner.loadIfNotReady()
    }

    override fun initData() = Unit
}
