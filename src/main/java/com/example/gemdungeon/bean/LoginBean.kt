package com.example.gemdungeon.bean

import androidx.annotation.Keep

/** The SMS-code login / register request (User/mobilelogin), sent as JSON. */
@Keep
data class LoginBean(
    val phone: String = "",
    val password: String = "",
    val code: String = "",
    val androidID: String = "",
    val machineCode: String = "",
)
