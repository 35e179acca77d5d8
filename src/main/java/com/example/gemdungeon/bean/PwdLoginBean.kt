/*
 * Parcelable login data: account, password, device id and gamekey, each defaulting to an empty
 * string.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PwdLoginBean(
    val account: String = "",
    val password: String = "",
    val device_id: String = "",
    val gamekey: String = "",
):Parcelable
