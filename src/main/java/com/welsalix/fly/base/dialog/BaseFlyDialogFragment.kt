/*
 * A DialogFragment whose look and content come from a FlyDialogCallback passed to setup. onCreate
 * applies the callback's theme with no title, onCreateView inflates its layout, and onViewCreated
 * hands the fragment and view back to the callback. setup must run before show, because
 * DialogManager reads hostContext to find the fragment manager.
 */
package com.welsalix.fly.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The framework's dialog: setup(context, content) sets it up over the context's activity; it
 * takes the content's theme, inflates its layout and hands the view to the content.
 */
open class BaseFlyDialogFragment : DialogFragment() {
    /**
     * Internal so DialogManager can cast it to a FragmentActivity when showing.
     */
    internal var hostContext: Context? = null
    /**
     * Held only in memory, so a fragment recreated without setup has no content: no style is set,
     * no view is inflated and initView is skipped.
     */
    private var content: FlyDialogCallback? = null

    fun setup(context: Context, content: FlyDialogCallback): BaseFlyDialogFragment {
        hostContext = context
        this.content = content
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the dialog is created; onCreate precedes onCreateDialog.
        content?.let { setStyle(STYLE_NO_TITLE, it.getThemeStyle()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        content?.let { inflater.inflate(it.getLayoutId(), container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.initView(this, view)
    }
}
