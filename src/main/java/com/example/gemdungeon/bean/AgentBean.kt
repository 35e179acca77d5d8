package com.example.gemdungeon.bean

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * @Description: 智能体bean
 */
@Keep
@Parcelize
data class AgentBean(
    val id: Long,
    val user_name: String,
    val name: String,
    val avatar: String,
    val user_id: Long,
    val role_id: Long,
    val status: StatusBean,
    val create_time: TimeBean,
    val update_time: TimeBean
): Parcelable
