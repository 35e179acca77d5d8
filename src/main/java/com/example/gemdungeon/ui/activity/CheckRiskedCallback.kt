/*
 * Request configurator that registers a CheckRiskedHandler, bound to the same activity, as the
 * result listener.
 */
package com.example.gemdungeon.ui.activity

import com.tornebex.common.ext.RequestCallbacks

internal class CheckRiskedCallback(private val activity: WheelActivity) : (RequestCallbacks) -> Unit {
    override fun invoke(stringCallback: RequestCallbacks) {
        stringCallback.onResult(CheckRiskedHandler(activity))
    }
}
