package com.example.gemdungeon.info

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The game's settings as the server's getGame returns them: pages, switches and ad placements.
 */
@Keep
@Parcelize
data class GameInfo(
    val id: Long = 0,
    val status: Int = 0,
    val star_countdown: Int = 0,
    val over_countdown: Int = 0,
    val is_landscape: Int = 0,
    val is_app_exchange: Int = 0,
    val is_app_invite: Int = 0,
    val is_app_raffle: Int = 0,
    val is_app_notice: Int = 0,
    val is_app_daytask: Int = 0,
    val is_app_kefu: Int = 0,
    val is_app_kefu_url: String = "",
    val game_bg: String = "",
    val game_url: String = "",
    val game_hf_bg: String = "",
    val game_unionfcm: String = "",
    val game_ad_app_id: String = "",
    val game_app_name: String = "",
    val ad_status: Int = 0,
    val ad_incentive_video_status: Int = 0,
    val ad_incentive_video_code_id: String = "",
    val ad_open_screen_video_status: Int = 0,
    val ad_open_screen_video_code_id: String = "",
    val ad_plaque_status: Int = 0,
    val ad_plaque_code_id: String = "",
    val ad_banner_status: Int = 0,
    val ad_banner_code_id: String = "",
    val ad_full_screen_video_status: Int = 0,
    val ad_full_screen_video_code_id: String = "",
) : Parcelable
