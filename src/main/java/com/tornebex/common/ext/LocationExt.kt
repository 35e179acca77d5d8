/*
 * Starts location for any LifecycleOwner by reusing one LocationDelegate per owner. The delegates
 * are kept in a lazily created map, and each delegate removes its own entry on destroy.
 */
package com.tornebex.common.ext

import android.Manifest
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationCallbacks
import com.tornebex.common.utils.LocationConfig

internal val locationDelegates by lazy { mutableMapOf<LifecycleOwner, LocationDelegate>() }

@RequiresPermission(
    anyOf = [
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    ]
)
fun LifecycleOwner.startLocation(
    config: LocationConfig.() -> Unit = {},
    callback: LocationCallbacks.() -> Unit = {}
) {
    // getOrPut creates and registers a delegate only on an owner's first call.
    val locationDelegate = locationDelegates.getOrPut(this) {
        LocationDelegate(this)
    }
    locationDelegate.startLocation(config, callback)
}
