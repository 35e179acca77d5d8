/*
 * A Parcelable holder of fifteen string and int fields, each defaulting to empty or zero, so an
 * instance can be built with no arguments.
 */
package com.example.gemdungeon.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class IpLocationBean(
    val ExtendedLocation:String = "",
    val OriginQuery:String = "",
    val appinfo:String = "",
    val disp_type:Int = 0,
    val fetchkey:String = "",
    val `location`:String = "",
    val origip:String = "",
    val origipquery:String = "",
    val resourceid:String = "",
    val role_id:Int = 0,
    val shareImage:Int = 0,
    val showLikeShare:Int = 0,
    val showlamp:String = "",
    val titlecont:String = "",
    val tplt:String = ""
):Parcelable
