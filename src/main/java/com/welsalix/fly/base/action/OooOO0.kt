package com.welsalix.fly.base.action

import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.base.dialog.loading.OooO0o

/**
 * Loading actions a page or view model offers; by default they drive the framework's loading
 * dialog.
 */
interface OooOO0 {
    fun showLoading(config: LoadingConfig? = null) {
        OooO0o.OooOOO0.OooO(config?.delay ?: 0L)
    }

    fun hideLoading() {
        OooO0o.OooOOO0.OooO0Oo()
    }

    /** Shows the loading dialog with the default config. */
    fun Oooo00O() {
        showLoading(null)
    }
}
