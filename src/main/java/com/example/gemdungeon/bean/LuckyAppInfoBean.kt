package com.example.gemdungeon.bean

import androidx.annotation.Keep

/** The user data stored with User/storeUserData, sent as JSON. */
@Keep
class LuckyAppInfoBean
