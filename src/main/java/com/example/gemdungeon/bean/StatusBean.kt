/*
 * Parcelable pair of a text string and an Int value, neither with a default.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class StatusBean(
    val text: String,
    val value: Int
):Parcelable
