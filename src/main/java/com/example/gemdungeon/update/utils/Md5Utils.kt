package com.example.gemdungeon.update.utils

import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex: the form the server keeps passwords and checks packages in.
 */
object Md5Utils {
    fun md5Encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
