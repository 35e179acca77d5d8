/*
 * The TypeToken subclass captures UserStatisticsResultBean as a reflective Type for Gson.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.bean.UserStatisticsResultBean
import com.google.gson.reflect.TypeToken

class UserStatisticsTypeToken : TypeToken<UserStatisticsResultBean>()
