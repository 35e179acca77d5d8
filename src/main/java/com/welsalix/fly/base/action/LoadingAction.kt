/*
 * Default loading behaviour for pages and view models: each call goes straight to LoadingDialog's
 * static show and hide.
 */
package com.welsalix.fly.base.action

import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.base.dialog.loading.LoadingDialog

/**
 * Loading actions a page or view model offers; by default they drive the framework's loading
 * dialog.
 */
interface LoadingAction {
    fun showLoading(config: LoadingConfig? = null) {
        // A null config gives a delay of 0, yet the show is still posted to the main looper rather
        // than run at once.
        LoadingDialog.showLoading(config?.delay ?: 0L)
    }

    fun hideLoading() {
        LoadingDialog.hideLoading()
    }

    /** Shows the loading dialog with the default config. */
    fun showDefaultLoading() {
        showLoading(null)
    }
}
