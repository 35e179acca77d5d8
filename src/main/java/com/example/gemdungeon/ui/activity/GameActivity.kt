/*
 * Hosts the game screen. It locks the orientation from the shared game info and hides the status
 * and navigation bars.
 */
package com.example.gemdungeon.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.example.gemdungeon.R
import com.example.gemdungeon.ui.base.BaseActivity
import com.welsalix.databinding.page.DataBindingConfig

class GameActivity : BaseActivity() {

    /**
     * Read in initParameters from sharedViewModel; 1 means landscape, and a missing value becomes
     * 0.
     */
    private var isLandscape = 0

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        isLandscape = sharedViewModel.gameInfo?.value?.is_landscape ?: 0
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_game)
    }

    override fun initView(view: View?) {
        super.initView(view)

        //是否是横屏
        if (isLandscape == 1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        //设置全屏显示
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏显示
        // The attributes are read, changed and assigned back so the new system UI flags reach the
        // window.
        val params = window.attributes
        params.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.attributes = params

    }

    override fun initObserver() {


    }


}
