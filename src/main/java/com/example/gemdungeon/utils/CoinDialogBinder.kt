/*
 * Fills a DialogX custom dialog built from the coin layout. It shows the message, loads a native
 * ad into its container when native ads are on, and wires the confirm button. A confirm click goes
 * through a static helper that asks the supplied callback and dismisses only when the answer is
 * true, so the caller decides whether the dialog may close.
 */
package com.example.gemdungeon.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.example.gemdungeon.R
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * Binder class for Coin dialog
 */
class CoinDialogBinder(
    private val message: String,
    private val adNative: AdNativeUtils,
    private val activity: Activity,
    private val ensureCallback: () -> Boolean
) : OnBindView<CustomDialog>(R.layout.dialog_coin) {

    override fun onBind(dialog: CustomDialog?, view: View?) {
        val tvContent = view?.findViewById<TextView>(R.id.coin_tvContent)
        tvContent?.text = message

        val nativeContainer = view?.findViewById<FrameLayout>(R.id.coin_native)
        // When native ads are off, no ad is requested and the container keeps the visibility set
        // in the layout.
        if (AdConfig.isNativeEnabled()) {
            nativeContainer?.visibility = View.VISIBLE
            adNative.loadAd(activity) {
                // If the container was not found, this callback returns without binding anything.
                adNative.bindView(nativeContainer ?: return@loadAd)
            }
        }

        // ensure click event
        val tvEnsure = view?.findViewById<TextView>(R.id.coin_tvEnsure)
        tvEnsure?.setOnClickListener {
            onEnsureClick(ensureCallback, dialog, it)
        }
    }

    companion object {
        @JvmStatic
        fun onEnsureClick(
            ensureCallback: () -> Boolean,
            dialog: CustomDialog?,
            v: View,
        ) {
            // A false answer leaves the dialog open.
            if (ensureCallback.invoke()) {
                dialog?.dismiss()
            }
        }
    }

}
