/*
 * Parcelable pair of a text string and a Long value, with no defaults.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TimeBean(
    val text: String,
    val value: Long
):Parcelable
