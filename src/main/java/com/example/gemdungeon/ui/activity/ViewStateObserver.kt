/*
 * Forwards each UiState emitted by a LiveData to the owner's ViewModelActions methods: toasts,
 * loading dialogs, and the view's loading, success, empty and error states.
 */
package com.example.gemdungeon.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.ViewModelActions
import com.tornebex.common.state.UiState

class ViewStateObserver<T>(
    private val owner: ViewModelStoreOwner
) : Observer<T> {
    override fun onChanged(state: T) {
        // Values must be UiState at run time, or this unchecked cast throws ClassCastException;
        // the owner must implement ViewModelActions.
        dispatchState(owner, state as UiState)
    }

    private fun dispatchState(owner: ViewModelStoreOwner, state: UiState) {
        // States not listed here are ignored.
        when (state) {
            is UiState.ToastState -> (owner as ViewModelActions).showToast(state.msg)
            is UiState.LoadingShowState -> (owner as ViewModelActions).showLoading(state.config)
            is UiState.LoadingHideState -> (owner as ViewModelActions).hideLoading()
            is UiState.ViewLoadingState -> (owner as ViewModelActions).showViewLoading()
            is UiState.ViewSuccessState -> (owner as ViewModelActions).showComplete()
            is UiState.ViewEmptyState -> (owner as ViewModelActions).showEmpty()
            is UiState.ViewErrorState -> (owner as ViewModelActions).showError()
        }
    }
}
