/*
 * Parcelable wrapper for a single Int mark_code, which has no default.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class RiskResponseBean(
    val mark_code: Int
) :Parcelable
