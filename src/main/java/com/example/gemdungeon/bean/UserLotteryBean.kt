/*
 * Holds one lottery entry as a Parcelable built by Parcelize.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * All fields default to zero or empty, so it can be built with no arguments.
 */
@Keep
@Parcelize
data class UserLotteryBean(
    val lottery_key: String = "",
    val lottery_name: String = "",
    val lottery_price: Double = 0.0,
    val lottery_num: Int = 0,
    val lottery_code: Int = 0,
) : Parcelable
