package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a partly filled record still parcels; numeric fields use zero when
 * no value exists.
 */
@Keep
@Parcelize
data class RaffleStatisticsBean(
    val lottery_key: String = "",  // wheel
    val lottery_name: String = "",//幸运大抽奖
    val lottery_count: String = "", // 4
    val ad_network_platform_name: String = "", //穿山甲开屏广告
    val ad_network_rit_id: String = "", //ruitid
    val request_id: String = "",//请求广告uuid
    val req_bidding_type: Int = 0,//请求样式1：网络请求 0：BIDDING
    val pre_ecpm: Double = 0.0,//ecpm 没有则填0
    val network_status: String = "",//参加状态（debt： 欠费、error: 错误码、success: 成功、lose: 未中奖）
    val lottery_code: Int = 0,//错误码 没有则0
) :Parcelable
