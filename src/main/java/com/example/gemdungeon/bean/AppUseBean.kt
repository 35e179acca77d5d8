/*
 * Parcelable record of one app's usage: use count, usage time, package and first/last open times,
 * with all times kept as strings.
 */
package com.example.gemdungeon.bean

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class AppUseBean(
    val appName: String,
    val useCount: Int,
    val useTime: String,
    val packageName:String,  // 包名
    val firstOpenTime: String,         // 初次打开时间
    val lastUsedTime: String
) : Parcelable
