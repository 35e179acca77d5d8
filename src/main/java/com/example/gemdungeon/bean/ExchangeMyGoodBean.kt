/*
 * A parcelable summary of a good (its id, name and image URL) that ExChangeMyItemBean nests as its
 * good field.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ExchangeMyGoodBean(
    val id: Int = 0,
    val name: String = "",
    val image_url: String = ""
) : Parcelable
