package com.example.gemdungeon.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

// 兑换物品 数据集合
@Keep
@Parcelize
data class ExChangeItemBean(
    val id:Int = 0,
    val cate_id:Int = 0,
    val name:String = "",
    val content:String = "",
    val weigh:Int = 0,
    val image_url:String = "",
    val exchange_value:Double = 0.0,
    val exchange_count:Int = 0,
    val exchange_total_count:Int = 0,
    val status:Int = 0,
    val createTime:Long = 0,
    val updateTime:Long = 0,
) : Parcelable
