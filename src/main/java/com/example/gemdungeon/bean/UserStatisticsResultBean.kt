package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 抽奖上报结果：获得的金币与防沉迷开关
 */
@Keep
@Parcelize
data class UserStatisticsResultBean(
    val price: Double = 0.0,
    val game_addiction_enable: Int = 0,
) : Parcelable
