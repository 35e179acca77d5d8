package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

/**
 * Captures UserLotteryBean as a Type for Gson parsing.
 */
class UserLotteryTypeToken : TypeToken<UserLotteryBean>()
