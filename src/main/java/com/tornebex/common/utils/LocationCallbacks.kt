/*
 * Holds three optional listener lambdas for a location request: start, success with a Location and
 * an optional Address, and failure with a message. Each same-named function replaces the stored
 * lambda, and nothing here invokes them.
 */
package com.tornebex.common.utils

import android.location.Address
import android.location.Location

class LocationCallbacks {
    var onLocationStart: (() -> Unit)? = null
    var onLocationSuccess: ((Location, Address?) -> Unit)? = null
    var onLocationFailed: ((message: String) -> Unit)? = null

    fun onLocationStart(onLocationStart: () -> Unit) {
        this.onLocationStart = onLocationStart
    }

    fun onLocationSuccess(onLocationSuccess: (Location, Address?) -> Unit) {
        this.onLocationSuccess = onLocationSuccess
    }

    fun onLocationFailed(onLocationFailed: (message: String) -> Unit) {
        this.onLocationFailed = onLocationFailed
    }
}
