/*
 * Gives view models one event stream, resultState, and each ViewModelActions call publishes its
 * matching UiState there for the UI to observe. Each call replaces the previous value, so the
 * latest action wins; showDefaultLoading is showLoading with a null config.
 */
package com.tornebex.common.base

import androidx.lifecycle.ViewModel
import com.tornebex.common.state.UiState
import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.callback.EventLiveData

abstract class CommonViewModel : ViewModel(), ViewModelActions {
    /**
     * Created lazily on first access, so the EventLiveData exists only once an observer or an
     * action touches it.
     */
    val resultState: EventLiveData<UiState> by lazy { EventLiveData<UiState>() }

    override fun showLoading(config: LoadingConfig?) {
        resultState.value = UiState.loadingShow(config)
    }

    override fun showToast(message: String?) {
        resultState.value = UiState.toast(message)
    }

    override fun showEmpty() {
        resultState.value = UiState.viewEmpty()
    }

    override fun showError() {
        resultState.value = UiState.viewError()
    }

    override fun showViewLoading() {
        resultState.value = UiState.viewLoading()
    }

    override fun hideLoading() {
        resultState.value = UiState.loadingHide()
    }

    override fun showDefaultLoading() {
        showLoading(null)
    }

    override fun showComplete() {
        resultState.value = UiState.viewSuccess()
    }
}
