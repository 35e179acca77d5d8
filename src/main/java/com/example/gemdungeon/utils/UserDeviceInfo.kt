/*
 * Puts the cached OAID, the Android id and the step type into a UserDevicesBean and passes it to
 * DataRepository.storeUserDevices.
 */
package com.example.gemdungeon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.example.gemdungeon.bean.UserDevicesBean
import com.example.gemdungeon.utils.repository.DataRepository
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.utils.AppCache

/**
 * Sends the device's ids to the server with the step they were taken at (type 1 login, 2 register,
 * 3 lucky draw).
 */
object UserDeviceInfo {

    @SuppressLint("HardwareIds")
    fun storeUserDeviceInfoAsync(context: Context?, type: Int) {
        // A null context ends the call and nothing is sent.
        val app = context?.applicationContext ?: return
        // A device without an Android id sends an empty string in its place.
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The request runs off the main thread on its own; no loading dialog is shown for it.
        DataRepository.instance.storeUserDevices(
            UserDevicesBean("", AppCache.umOaid, androidId, type),
            stringCallback(isShowLoading = false))
    }
}
