package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 设备号信息
 */
@Keep
@Parcelize
data class UserDevicesBean(
    val imei: String,
    val oaid: String,
    val androidid: String,
    val type: Int,
) : Parcelable
