/*
 * Adds toast, empty, error, view-loading and complete actions to those inherited from
 * LoadingAction.
 */
package com.tornebex.common.base

import com.welsalix.fly.base.action.LoadingAction

interface ViewModelActions : LoadingAction {
    fun showToast(message: String?)
    fun showEmpty()
    fun showError()
    fun showViewLoading()
    fun showComplete()
}
