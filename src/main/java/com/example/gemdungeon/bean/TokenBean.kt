/*
 * Parcelable token record with both times kept as strings and expires_in as an Int, all required.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TokenBean(
    val createtime: String,
    val expiretime: String,
    val expires_in: Int,
    val token: String
):Parcelable
