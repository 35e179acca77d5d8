/*
 * Shows the home screen: a background image taken from the shared game info, an ad banner, and a
 * join button that opens the game screen. It observes the shared game info and, when the status is
 * 0, opens the error screen and finishes the host activity. The banner is resumed, paused and
 * destroyed with the fragment, and on destroy the ad refresh timer is stopped if there is one.
 */
package com.example.gemdungeon.ui.fragment

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.FragmentHomeBinding
import com.example.gemdungeon.ui.activity.ErrorActivity
import com.example.gemdungeon.ui.activity.GameActivity
import com.example.gemdungeon.ui.base.BaseFragment
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import com.welsalix.fly.ext.observe
import com.welsalix.fly.ext.setOnSingleClickListener

class HomeFragment : BaseFragment() {

    private val dataBinding: FragmentHomeBinding by viewBinding { }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The game info is read once, when the view is set up, so a later change to game_bg does
        // not reload the image here.
        Glide.with(hostActivity)
            .load(sharedViewModel.gameInfo.value?.game_bg)
            .into(dataBinding.imageView)

        showAdBanner(dataBinding.banner)
    }

    override fun initListener() {
        super.initListener()
        dataBinding.btnJoin.setOnSingleClickListener {
            startActivity(Intent(hostActivity, GameActivity::class.java))
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    override fun initObserver() {
        observe(sharedViewModel.gameInfo) { data ->
            // A game status of 0 sends the user to the error screen
            if (data?.status == 0) {
                startActivity(Intent(hostActivity, ErrorActivity::class.java))
                // Finishing the host takes it off the back stack, so pressing back on the error
                // screen does not come back here.
                hostActivity.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adBanner.resume()
    }

    override fun onPause() {
        super.onPause()
        adBanner.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adBanner.destroy()
        adRefreshTimer?.stop()
    }

}
