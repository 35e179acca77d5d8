package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

/**
 * Second token for the same UserLotteryBean type.
 * Type token for the second parse of the lottery result.
 */
class UserLotteryAltTypeToken : TypeToken<UserLotteryBean>()
