/*
 * Parcelable reward entry with key, icon, name, price and wheel coin icon, all defaulting to empty
 * or zero.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RewardBean(
    val rewardKey:String="",
    val rewardIcon:String="",
    val rewardName:String="",
    val rewardPrice:Double=0.0,
    val icon_wheel_coin:String=""
):Parcelable
