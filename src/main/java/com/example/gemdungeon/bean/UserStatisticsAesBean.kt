package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 *  加密的统计信息
 */
@Keep
@Parcelize
data class UserStatisticsAesBean(
    val params: String = "",
) : Parcelable
