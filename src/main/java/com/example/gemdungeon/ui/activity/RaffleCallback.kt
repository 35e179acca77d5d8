package com.example.gemdungeon.ui.activity

import com.tornebex.common.ext.RequestCallbacks

/** Registers the raffle result handler on the string callback. */
internal class RaffleCallback(
    private val activity: WheelActivity,
    private val isNotGroMoreAd: Boolean
) : (RequestCallbacks) -> Unit {
    /**
     * Only the result handler is registered; the other request callbacks keep their defaults.
     */
    override fun invoke(callback: RequestCallbacks) {
        callback.onResult(RaffleResultCallback(activity, isNotGroMoreAd))
    }
}
