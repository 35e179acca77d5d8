package com.example.gemdungeon.utils

import com.example.gemdungeon.info.UserInfo
import com.google.gson.reflect.TypeToken

/**
 * 用户接口返回信息类型
 */
class UserInfoTypeToken : TypeToken<UserInfo>()
