/*
 * Encrypts text for the server: aesEncrypt takes the UTF-8 bytes of KEY as the AES key and those
 * of vipara as the IV, and returns the ciphertext as Base64 on a single line.
 */
package com.example.gemdungeon.utils.aes

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES (CBC, PKCS5 padding) with the key the game's server shares; the text is sent as Base64.
 */
object AesUtils {
    /** The initial vector. */
    const val VIPARA = "0102030405060708"

    private const val KEY = "gemdungeon.lotto"

    /**
     * vipara must give 16 UTF-8 bytes, the AES block size, or init throws.
     */
    fun aesEncrypt(content: String, vipara: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(vipara.toByteArray(Charsets.UTF_8))
        )
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
