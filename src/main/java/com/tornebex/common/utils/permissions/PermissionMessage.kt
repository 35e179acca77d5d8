/*
 * buildMessage maps each permission to a string resource through names, or falls back to the last
 * dotted part of the permission when it has none. It then drops repeats and puts the joined list
 * into the dialog text.
 */
package com.tornebex.common.utils.permissions

import android.Manifest
import android.content.Context
import com.tornebex.common.R

/**
 * The text of the permission dialog: which permissions the app still lacks, each named once in
 * words a user knows.
 */
internal object PermissionMessage {
    private val names = mapOf(
        Manifest.permission.CAMERA to R.string.common_permission_camera,
        Manifest.permission.ACCESS_FINE_LOCATION to R.string.common_permission_location,
        Manifest.permission.ACCESS_COARSE_LOCATION to R.string.common_permission_location,
        Manifest.permission.READ_PHONE_STATE to R.string.common_permission_phone,
        Manifest.permission.READ_EXTERNAL_STORAGE to R.string.common_permission_storage,
        Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.common_permission_storage,
    )

    fun buildMessage(context: Context, vararg permissions: String): CharSequence {
        // Fine and coarse location both map to the location string, so asking for both names it
        // once. android.permission.RECORD_AUDIO is not in the map and shows as RECORD_AUDIO.
        val named = permissions.map { names[it]?.let(context::getString) ?: it.substringAfterLast('.') }.distinct()
        return context.getString(R.string.common_permission_message, named.joinToString("、"))
    }
}
