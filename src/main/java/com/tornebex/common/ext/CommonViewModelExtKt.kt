/*
 * Defines a lazy delegate that builds a ViewModel on first access. It passes the given arguments
 * to a factory. When the result is a CommonViewModel and the owner implements ViewModelActions, it
 * hooks the ViewModel's resultState to a LazyStateObserver. This routes UI states to the owner's
 * actions without extra code.
 */
package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.base.ViewModelActions
import com.tornebex.common.state.UiState
import com.welsalix.fly.ext.getViewModel
import com.welsalix.fly.integration.ViewModelProviderFactory

/**
 * 申明[ViewModel]的委托属性
 * 如果目标 [VM] 是[CommonViewModel]的子类，并且[ViewModelStoreOwner]是[ViewModelActions]的实现类
 * 则会自动对改[ViewModel]的 [UiState] 进行托管式界面化处理
 * 默认处理规则如下
 * [UiState.ToastState]                 --> [ViewModelActions.showToast]
 * [UiState.LoadingShowState]           --> [ViewModelActions.showLoading]
 * [UiState.LoadingHideState]           --> [ViewModelActions.hideLoading]
 * [UiState.ViewLoadingState]           --> [ViewModelActions.showViewLoading]
 * [UiState.ViewSuccessState]           --> [ViewModelActions.showComplete]
 * [UiState.ViewEmptyState]             --> [ViewModelActions.showError]
 * [UiState.ViewErrorState]             --> [ViewModelActions.showEmpty]
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(vararg arguments: Any?): Lazy<VM> =
    lazy {
        // Each vararg value goes to the factory in order, as given.
        val factory = ViewModelProviderFactory(*arguments)
        getViewModel(this, VM::class.java, factory)
            .also {
                // 仅对CommonViewModel和ViewModelActions进行绑定处理
                if (it is CommonViewModel && this is ViewModelActions) {
                    // Observing needs a LifecycleOwner, so the owner must also be one, or this
                    // cast throws. Because lazy runs this once, each delegate attaches one
                    // observer.
                    it.resultState.observe(this as LifecycleOwner, LazyStateObserver(this))
                }
            }
    }
