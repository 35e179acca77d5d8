/*
 * Models UI states as one closed set of values: a toast message, a loading dialog shown or hidden,
 * and a page view that is loading, successful, empty or in error. Companion factories build each
 * variant, and each variant's toString prints a short tag without the "State" suffix.
 */
package com.tornebex.common.state

import com.welsalix.fly.base.dialog.loading.LoadingConfig

/**
 * Des：统一的界面状态，包括加载动画、视图状态、Toast提示
 */
sealed class UiState {

    companion object {

        /**
         * Each factory returns a new instance, and the view and hide factories pass no message, so
         * msg stays null.
         */
        fun toast(msg: String?) = ToastState(msg)

        fun viewEmpty() = ViewEmptyState()

        fun viewLoading() = ViewLoadingState()

        fun viewError() = ViewErrorState()

        fun viewSuccess() = ViewSuccessState()

        fun loadingShow(config: LoadingConfig?) =
            LoadingShowState(config)

        fun loadingHide() = LoadingHideState()
    }

    /**
     * Being a data class, two ToastState values with the same msg are equal; toString prints
     * ToastState("hi") as "Toast(msg=hi)".
     */
    data class ToastState(val msg: String?) : UiState() {
        override fun toString(): String {
            return "Toast(msg=$msg)"
        }
    }

    data class LoadingShowState(val config: LoadingConfig?) : UiState() {
        override fun toString(): String {
            return "LoadingShow(config=$config)"
        }
    }

    /**
     * msg defaults to null and loadingHide() never sets it, so only direct construction carries a
     * message.
     */
    data class LoadingHideState(val msg: String? = null) : UiState() {
        override fun toString(): String {
            return "LoadingHide(msg=$msg)"
        }
    }

    data class ViewLoadingState(val msg: String? = null) : UiState() {
        override fun toString(): String {
            return "ViewLoading(msg=$msg)"
        }
    }

    data class ViewSuccessState(val msg: String? = null) : UiState() {
        override fun toString(): String {
            return "ViewSuccess(msg=$msg)"
        }
    }

    data class ViewEmptyState(val msg: String? = null) : UiState() {
        override fun toString(): String {
            return "ViewEmpty(msg=$msg)"
        }
    }

    data class ViewErrorState(val msg: String? = null) : UiState() {
        override fun toString(): String {
            return "ViewError(msg=$msg)"
        }
    }
}
