/*
 * The contract a dialog's content fulfils so BaseFlyDialogFragment can theme, inflate and wire it.
 */
package com.welsalix.fly.base.dialog

import android.view.View

/**
 * The content of a framework dialog: its theme, its layout, and what to do with the inflated view.
 */
interface FlyDialogCallback {
    /**
     * Style resource passed to setStyle together with STYLE_NO_TITLE.
     */
    fun getThemeStyle(): Int

    fun getLayoutId(): Int

    fun initView(dialog: BaseFlyDialogFragment, contentView: View)
}
