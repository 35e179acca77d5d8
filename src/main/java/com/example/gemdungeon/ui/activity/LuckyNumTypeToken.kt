package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.LuckyNumBean
import com.google.gson.reflect.TypeToken

/** Type token for parsing LuckyNumBean with Gson. */
class LuckyNumTypeToken : TypeToken<LuckyNumBean>()
