/*
 * Parcelable pair of a user address id and an id, both empty by default.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReAddressBean(
    val userAddressId: String = "",
    val id: String = "",
):Parcelable
