/*
 * Looks up platform services through the application context held by Utils.
 */
package com.welsalix.fly.utils

import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

/**
 * The framework's system services: locationManager is the location manager, or null where the device has
 * none.
 */
object SystemServices {
    /**
     * as? turns a missing service into null instead of a cast error. Each call asks the system
     * again.
     */
    fun locationManager(): LocationManager? = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
