/*
 * A Parcelable record that pairs a username with a creation time; both strings are required.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class InviteListBean(
    val username:String,
    val create_time:String
):Parcelable
