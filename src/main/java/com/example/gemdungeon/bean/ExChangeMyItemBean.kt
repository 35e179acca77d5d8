/*
 * Records one exchange a user made: the good and its value, quantity, shipping recipient, delivery
 * tracking, a status code, timestamps, and the nested good summary.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default (empty string, zero, null for good, and 1 for receive_number), so the
 * object can still be built when any of these values is not supplied.
 */
@Keep
@Parcelize
data class ExChangeMyItemBean(
    val id: String = "",
    val userId: String = "",
    val exchange_good_id: Int = 0,
    val exchange_value: Double = 0.0,

    val user_address_id: String = "",
    val receive_name: String = "",
    val receive_address: String = "",
    val receive_tel: String = "",

    val delivery_name: String = "",
    val delivery_no: String = "",
    val status: Int = 0,
    val receive_number: Int = 1,

    val remark: String = "",
    val create_time: String = "",
    val update_time: String = "",
    val good: ExchangeMyGoodBean? = null
) : Parcelable
