package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

/**
 * Captures UserLotteryBean as a Type for Gson parsing.
 * Type token for the first parse of the lottery result, which only checks the payload is usable.
 */
class UserLotteryTypeToken : TypeToken<UserLotteryBean>()
