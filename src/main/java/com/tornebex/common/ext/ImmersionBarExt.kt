/*
 * Applies shared system-bar defaults to activities, fragments and dialog fragments through
 * ImmersionBar, then lets the caller's block override them. Pages and dialogs both write their
 * final bar parameters into AppConfig.barParams. Dialogs read that stored value first, so a dialog
 * opened over a page picks up that page's status-bar font and navigation-icon shade.
 */
package com.tornebex.common.ext

import com.tornebex.common.R
import com.tornebex.common.data.constant.AppConfig
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.gyf.immersionbar.ktx.immersionBar
import com.welsalix.fly.base.BaseFlyActivity
import com.welsalix.fly.base.BaseFlyFragment
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment

fun BaseFlyActivity.immersionBarExt(
    block: ImmersionBar.() -> Unit = {}
) {
    immersionBar {
        statusBarColor(R.color.transparent)
        statusBarDarkFont(false)
        if (hasNavigationBar) {
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }
        // Runs after the defaults so the caller's settings win, and before saving so AppConfig
        // stores the overridden result.
        block.invoke(this)
        AppConfig.barParams = this.barParams
    }
}

fun BaseFlyFragment.immersionBarExt(
    block: ImmersionBar.() -> Unit = {}
) {
    immersionBar {
        statusBarColor(R.color.transparent)
        statusBarDarkFont(false)
        if (hasNavigationBar) {
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }
        block.invoke(this)
        AppConfig.barParams = this.barParams
    }
}

fun BaseFlyDialogFragment.immersionBarExt(
    block: ImmersionBar.() -> Unit = {}
) {
    immersionBar {
        // Reuse the bar settings of the last configured page so the dialog matches it
        val params = AppConfig.barParams
        statusBarColor(R.color.transparent)
        // If no params have been stored yet, the font defaults to dark.
        statusBarDarkFont(params?.statusBarDarkFont ?: true)
        if (hasNavigationBar) {
            navigationBarColor(R.color.transparent)
            navigationBarDarkIcon(params?.navigationBarDarkIcon ?: true)
        }
        block.invoke(this)
        AppConfig.barParams = this.barParams
    }
}
