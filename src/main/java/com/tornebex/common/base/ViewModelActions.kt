package com.tornebex.common.base

import com.welsalix.fly.base.action.OooOO0

/**
 * UI actions a ViewModel can request, on top of those it inherits.
 */
interface ViewModelActions : OooOO0 {
    fun showToast(message: String?)
    fun showEmpty()
    fun showError()
    fun showNetError()
    fun showComplete()
}
