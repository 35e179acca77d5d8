/*
 * Reads the saved id from a private preferences file when constructed. On the first run it derives
 * an id and saves it, so every later instance gives the same uuid.
 */
package com.example.gemdungeon.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The device's machine code: a UUID made once from the Android id (or at random where there is
 * none) and kept in the app's preferences, so it stays the same across launches.
 */
class DeviceUuidFactory(context: Context?) {
    val uuid: UUID

    init {
        // A null context throws IllegalArgumentException at once.
        val app = requireNotNull(context) { "a context is needed for the device id" }.applicationContext
        val prefs = app.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val saved = prefs.getString(PREFS_DEVICE_ID, null)
        uuid = if (saved != null) {
            UUID.fromString(saved)
        } else {
            @SuppressLint("HardwareIds")
            val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
            // nameUUIDFromBytes derives a fixed UUID from the id's bytes, so the same Android id
            // gives the same uuid even after the preferences are cleared. The random fallback
            // changes if the file is lost.
            val made = if (!androidId.isNullOrEmpty()) UUID.nameUUIDFromBytes(androidId.toByteArray()) else UUID.randomUUID()
            prefs.edit().putString(PREFS_DEVICE_ID, made.toString()).apply()
            made
        }
    }

    companion object {
        private const val PREFS_FILE = "device_id"
        private const val PREFS_DEVICE_ID = "device_id"
    }
}
