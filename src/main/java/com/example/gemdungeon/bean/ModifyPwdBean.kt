package com.example.gemdungeon.bean

import androidx.annotation.Keep

/** The password reset request (User/resetpwd), sent as JSON. */
@Keep
data class ModifyPwdBean(
    val mobile: String = "",
    val verify_code: String = "",
    val new_password: String = "",
    val deviceIdentifier: String = "",
    val androidId: String = "",
)
