package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 剩余抽奖次数
 */
@Keep
@Parcelize
data class LuckyNumBean(
    val available_num: Int = 0,
) : Parcelable
