/*
 * It captures the generic MutableList<RewardBean> type for Gson, which a class literal cannot
 * express.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.RewardBean
import com.google.gson.reflect.TypeToken

class RewardListTypeToken : TypeToken<MutableList<RewardBean>>()
