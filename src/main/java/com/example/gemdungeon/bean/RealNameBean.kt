/*
 * Parcelable holder for a real_name and card_no pair, both empty strings by default.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RealNameBean(
        val real_name: String = "",
        val card_no: String = ""
    ) : Parcelable
