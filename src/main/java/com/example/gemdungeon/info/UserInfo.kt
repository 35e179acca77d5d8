/*
 * Holds one user's account, coin, real-name and anti-addiction fields as a Parcelable value that
 * Android components can pass to each other.
 */
package com.example.gemdungeon.info

import android.os.Parcelable
import androidx.annotation.Keep
import com.example.gemdungeon.bean.AgentBean
import com.example.gemdungeon.bean.StatusBean
import com.example.gemdungeon.bean.TokenBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInfo(
    val game_id: Long = 0,
    val name: String = "",
    val parent_id: Long = 0,
    val username: String = "",
    val image_url: String = "",
    val sex: String = "",
    var real_name: String = "",
    var card_no: String = "",
    val address: String = "",
    var realname_enable: Int = 0,
    val coin_agent: String = "",
    val coin_user: String = "",
    val coin: String = "",
    val coin_redeemed: String = "",
    val freeze_coin: String = "",
    val game_addiction_enable: Int = 0,
    val game_addiction_time: String = "",
    val is_white: Int = 0,
    val can_lottery: Int = 1,
    val status: StatusBean? = null,
    val user_id: Long = 0,
    val token_data: TokenBean? = null,
    val agent: AgentBean? = null
) : Parcelable
