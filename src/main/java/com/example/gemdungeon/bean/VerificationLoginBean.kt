package com.example.gemdungeon.bean

import androidx.annotation.Keep

/** The SMS-code sign-in request (User/verificationLogin), sent as JSON. */
@Keep
data class VerificationLoginBean(
    val phone: String = "",
    val code: String = "",
    val androidID: String = "",
    val machineCode: String = "",
)
