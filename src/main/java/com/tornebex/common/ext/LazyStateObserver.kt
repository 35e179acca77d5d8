/*
 * Maps each UiState subtype to one ViewModelActions call on the owner, leaving view work to the
 * owner. Unknown states and null are ignored.
 */
package com.tornebex.common.ext

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.ViewModelActions
import com.tornebex.common.state.UiState

/**
 * 对CommonViewModel的[UiState]界面化默认实现处理
 *
 * @property owner [ViewModelStoreOwner]，需实现[ViewModelActions]
 * 这里不直接操作View，而是交给上层处理
 */
class LazyStateObserver<T>(private val owner: ViewModelStoreOwner) : Observer<T> {

    /**
     * The value is cast unchecked; anything that is not a UiState throws here.
     */
    override fun onChanged(t: T) {
        handleState(t as UiState?)
    }

    private fun handleState(state: UiState?) {
        // The owner is cast only when a matching state arrives, so an owner without
        // ViewModelActions fails on the first such state. Empty and error states go to showEmpty
        // and showError respectively.
        when (state) {
            is UiState.ToastState -> (owner as ViewModelActions).showToast(state.msg)
            is UiState.LoadingShowState -> (owner as ViewModelActions).showLoading(state.config)
            is UiState.LoadingHideState -> (owner as ViewModelActions).hideLoading()
            is UiState.ViewLoadingState -> (owner as ViewModelActions).showViewLoading()
            is UiState.ViewSuccessState -> (owner as ViewModelActions).showComplete()
            is UiState.ViewEmptyState -> (owner as ViewModelActions).showEmpty()
            is UiState.ViewErrorState -> (owner as ViewModelActions).showError()
            else -> {}
        }
    }

}
