/*
 * Parcelable holder for a single countdown value, zero when not supplied.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class NextTimeBean(
    val countdown: Long = 0
):Parcelable
