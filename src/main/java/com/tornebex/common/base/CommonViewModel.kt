package com.tornebex.common.base

import androidx.lifecycle.ViewModel
import com.tornebex.common.state.UiState
import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.callback.EventLiveData

/**
 * Every action is turned into a UiState value on one event LiveData that the UI observes.
 */
abstract class CommonViewModel : ViewModel(), ViewModelActions {
    val resultState: EventLiveData<UiState> by lazy { EventLiveData<UiState>() }

    override fun OooO0Oo(config: LoadingConfig?) {
        // Setting value directly must happen on the main thread; LiveData throws otherwise.
        resultState.value = UiState.factory.showLoading(config)
    }

    override fun showToast(message: String?) {
        resultState.value = UiState.factory.showToast(message)
    }

    override fun showEmpty() {
        resultState.value = UiState.factory.showEmpty()
    }

    override fun showError() {
        resultState.value = UiState.factory.showError()
    }

    override fun showNetError() {
        resultState.value = UiState.factory.showNetError()
    }

    override fun Oooo000() {
        resultState.value = UiState.factory.hideLoading()
    }

    /**
     * Shows loading with no config, so the default loading style is used.
     */
    override fun Oooo00O() {
        OooO0Oo(null)
    }

    override fun showComplete() {
        resultState.value = UiState.factory.showComplete()
    }
}
