/*
 * Carries one receiver address as a Parcelable value.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Defaults give empty strings and zero; only id and address_id can be reassigned.
 */
@Keep
@Parcelize
data class AddressBean(
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_address: String = "",
    val default_status: Int = 0,
    var id: String = "",
    var address_id: String = ""
): Parcelable
