/*
 * Ties location requests to a LifecycleOwner. The delegate registers itself as a lifecycle
 * observer when constructed and forwards LocationUtils events to the callbacks of the latest
 * startLocation call. On destroy it unregisters itself, removes its entry from the shared
 * locationDelegates map and clears the callbacks.
 */
package com.tornebex.common.ext

import android.Manifest
import androidx.annotation.RequiresPermission
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationCallbacks
import com.tornebex.common.utils.LocationConfig
import com.tornebex.common.utils.LocationUtils

class LocationDelegate(
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {
    private var callbacks: LocationCallbacks? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 启动定位
     */
    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    fun startLocation(
        config: LocationConfig.() -> Unit = {},
        locationCallback: LocationCallbacks.() -> Unit = {}
    ) {
        val context = owner.getContext() ?: return
        // This replaces any earlier callbacks, so results from a still-running earlier request
        // also reach the newest callbacks.
        callbacks = LocationCallbacks().apply(locationCallback)

        LocationUtils.startLocation(context, config) {
            // 定位开始
            onLocationStart = {
                callbacks?.onLocationStart?.invoke()
            }

            // 定位成功
            onLocationSuccess = { location, address ->
                callbacks?.onLocationSuccess?.invoke(location, address)
            }

            // 定位失败
            onLocationFailed = { error ->
                callbacks?.onLocationFailed?.invoke(error)
            }
        }
    }

    /**
     * 界面销毁时，需要主动解除监听
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        locationDelegates.remove(owner)

        // Location results that arrive after destroy find callbacks null and are dropped.
        callbacks = null
    }
}
