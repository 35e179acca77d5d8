/*
 * Holds a single income value, defaulting to 0.0, as a Parcelable.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class InviteIncomeBean(
    val distribution_income:Double = 0.0
):Parcelable
