/*
 * Reads three device facts, each falling back to an empty string or false instead of throwing: a
 * device id guarded by the phone-state permission, whether the GPS provider is switched on, and an
 * OS brand read through reflection.
 */
package com.tornebex.common.utils

import android.annotation.SuppressLint
import android.location.LocationManager

import com.blankj.utilcode.util.PhoneUtils
import com.welsalix.fly.utils.SystemServices

import java.util.Locale

object DeviceInfo {

    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        return if (PermissionHelper.isGranted("android.permission.READ_PHONE_STATE")) {
            PhoneUtils.getDeviceId() ?: ""
        } else {
            ""
        }
    }

    /**
     * 是否打开位置开关
     */
    fun isGpsEnabled(): Boolean {
        return SystemServices.locationManager()?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            ?: false
    }

    fun isHarmonyOs(): Boolean {
        return try {
            // A missing class or method throws here, and the catch below turns any such Throwable
            // into false.
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
                ?.invoke(buildExClass) ?: ""
            "harmony" == osBrand.toString().lowercase(Locale.getDefault())
        } catch (e: Throwable) {
            false
        }
    }
}
