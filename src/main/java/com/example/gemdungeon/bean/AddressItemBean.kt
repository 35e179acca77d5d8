/*
 * Carries a full stored address record, with province-to-street ids and two Long time fields, as a
 * read-only Parcelable value.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so absent values become empty strings or 0; Parcelize builds the
 * parcel code from them.
 */
@Keep
@Parcelize
data class AddressItemBean(
    val id: String = "",
    val user_id: String = "",
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_postcode: String = "",
    val receive_province_id: Int = 0,
    val receive_city_id: Int = 0,
    val receive_district_id: Int = 0,
    val receive_street_id: Int = 0,
    val receive_address: String = "",
    val default_status: Int = 0,
    val remark: String = "",
    val status: Int = 0,
    val updateTime: Long = 0,
    val createTime: Long = 0,
): Parcelable
