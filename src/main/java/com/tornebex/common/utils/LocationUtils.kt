/*
 * Gets the device's position and its street address and hands both to callbacks the caller
 * supplies. startLocation checks the network and GPS first. fetchLocation then runs on a
 * background thread, picks a provider, and either reuses the last known fix or listens on the main
 * thread for one new fix under a timeout. Each fix goes through reverseGeocode, which ends in
 * success or failure. Every callback is delivered through runOnUi, and every failure passes
 * through postFailure.
 */
package com.tornebex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.tornebex.common.R
import com.tornebex.common.ext.getFormattedString
import com.blankj.utilcode.util.NetworkUtils
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi

/**
 * <pre>
 * 定位工具类
 * </pre>
 */
object LocationUtils {
    /**
     * 开始监听位置
     *
     * @param context 上下文
     * @param callback 回调接口
     */
    @SuppressLint("ResourceType")
    @RequiresPermission(
        anyOf = [
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        ]
    )
    fun startLocation(
        context: Context,
        locationConfig: LocationConfig.() -> Unit = {},
        callback: LocationCallbacks.() -> Unit = {}
    ) {
        // Callbacks are built before any check so that an early failure can still reach them.
        val callbacks = LocationCallbacks()
        callbacks.callback()

        //判断是否有网络连接
        if (!NetworkUtils.isConnected()) {
            // The two early failures carry a specific message, while later failures pass none and
            // get the generic text.
            postFailure(
                context = context,
                callback = callbacks,
                errorMsg = R.string.common_net_connect_failed.getFormattedString(context)
            )
            return
        }

        //判断是否有打开GPS定位
        if (!DeviceInfo.isGpsEnabled()) {
            postFailure(
                context = context,
                callback = callbacks,
                errorMsg = R.string.common_turn_on_location_service.getFormattedString(context)
            )
            return
        }

        // The config is built only after both checks pass, and provider lookup, the cached fix and
        // geocoding then run off the main thread.
        val config = LocationConfig()
        config.locationConfig()
        runOnBackground {
            fetchLocation(config, callbacks, context)
        }
    }

    private fun postFailure(
        context: Context,
        callback: LocationCallbacks,
        errorMsg: String? = null
    ) {
        runOnUi {
            notifyFailure(errorMsg, context, callback)
        }
    }

    private fun fetchLocation(
        config: LocationConfig,
        callback: LocationCallbacks,
        context: Context
    ) {
        runOnUi {
            notifyStart(callback)
        }

        // The defaults ask for a fine, low-power fix without altitude, bearing or speed;
        // criteriaOption runs after them and can override any of these.
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
            isSpeedRequired = false
        }

        // 允许调用方自定义定位条件
        config.criteriaOption.invoke(criteria)

        // With enabledOnly set to true, getBestProvider returns only an enabled provider; a null
        // manager, a null result or an exception all fall back to config.defaultProvider.
        val providerName = try {
            val manager = com.welsalix.fly.utils.SystemServices.locationManager()
            manager?.getBestProvider(criteria, true) ?: config.defaultProvider
        } catch (e: Exception) {
            config.defaultProvider
        }

        //获取上次的位置, 可能为null
        val lastKnownLocation = com.welsalix.fly.utils.SystemServices.locationManager()?.getLastKnownLocation(providerName)
        // A cached fix is geocoded at once on this background thread and no updates are requested,
        // so the reported position may be stale.
        if (lastKnownLocation != null) {
            reverseGeocode(context, config, callback, lastKnownLocation)
            return
        }

        // requestLocationUpdates without a Looper delivers to the calling thread's Looper, so the
        // listener and the timeout handler both run on the main Looper and never overlap; if the
        // manager is null, nothing is registered and only the timeout fires.
        runOnUi {
            listenForLocation(config, context, callback, providerName)
        }
    }

    /**
     * A null or blank errorMsg, such as "" or "  ", is replaced by common_location_failed, and an
     * unset onLocationFailed makes the call do nothing.
     */
    private fun notifyFailure(
        errorMsg: String?,
        context: Context,
        callback: LocationCallbacks
    ) {
        callback.onLocationFailed?.invoke(
            if (errorMsg.isNullOrBlank()) {
                R.string.common_location_failed.getFormattedString(context)
            } else {
                errorMsg
            }
        )
    }

    private fun notifyStart(callback: LocationCallbacks) {
        callback.onLocationStart?.invoke()
    }

    private fun listenForLocation(
        config: LocationConfig,
        context: Context,
        callback: LocationCallbacks,
        providerName: String
    ) {
        // This handler belongs to this one request, so removeCallbacksAndMessages(null) below
        // cancels only its own timeout.
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            @SuppressLint("MissingPermission")
            override fun onLocationChanged(location: Location) {
                // The first fix cancels the timeout and unregisters the listener, so each call
                // reports at most one location; geocoding moves off the main thread because
                // Geocoder blocks.
                handler.removeCallbacksAndMessages(null)
                com.welsalix.fly.utils.SystemServices.locationManager()?.removeUpdates(this)
                runOnBackground {
                    reverseGeocode(context, config, callback, location)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderDisabled(provider: String) {
            }

            override fun onProviderEnabled(provider: String) {
            }
        }
        // Updates come from the provider chosen above; zero time and distance mean the first fix
        // arrives as soon as possible.
        com.welsalix.fly.utils.SystemServices.locationManager()?.requestLocationUpdates(
            providerName,
            0,
            0f,
            listener as LocationListener
        )

        // Without a fix within config.timeout, updates stop and a generic failure is
        // reported.
        handler.postDelayed({
            onListenerTimeout(listener, context, callback)
        }, config.timeout)
    }

    private fun onListenerTimeout(
        listener: LocationListener,
        context: Context,
        callback: LocationCallbacks
    ) {
        com.welsalix.fly.utils.SystemServices.locationManager()?.removeUpdates(listener)
        // No message is passed, so the failure shows the generic location-failed text.
        postFailure(context, callback)
    }

    private fun reverseGeocode(
        context: Context,
        config: LocationConfig,
        callback: LocationCallbacks,
        location: Location
    ) {
        // Geocoder is asked for at most one address in config.locale, and a null or empty list or
        // any exception ends in postFailure; the return leaves reverseGeocode itself because
        // runCatching takes an inline lambda.
        runCatching {
            val geocoder = Geocoder(context, config.locale)
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val address = addresses?.getOrNull(0)
            if (address == null) {
                postFailure(context, callback)
                return
            }
            runOnUi {
                notifySuccess(callback, location, address)
            }
        }.onFailure {
            postFailure(context, callback)
        }
    }

    private fun notifySuccess(
        callback: LocationCallbacks,
        location: Location,
        address: Address
    ) {
        callback.onLocationSuccess?.invoke(location, address)
    }
}
