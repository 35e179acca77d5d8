/*
 * Holds one update record, passed between Android components as a Parcelable built by Parcelize.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance holds zeros and empty strings.
 */
@Keep
@Parcelize
data class UpdateBean(
    val id: Long = 0,
    val game_id: Long = 0,
    val is_force_update: Int = 0,
    val version_name: String = "",
    val version_code: Int = 0,
    val down_url: String = "",
    val update_log: String = "",
    val size: Long = 0,
    val md5: String = "",
    val game_key: String = "",
) : Parcelable
