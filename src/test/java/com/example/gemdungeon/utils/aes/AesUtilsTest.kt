/*
 * Checks that AesUtils.aesEncrypt with VIPARA yields text in which the JSON field names no longer
 * appear, and that the GameServer's decryptLotteryReport turns it back into the exact original
 * string.
 */
package com.example.gemdungeon.utils.aes

import com.example.gemdungeon.server.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesUtilsTest {

    @Test
    fun theServerReadsWhatTheAppEncryptsWithTheSharedKey() {
        val report = """{"lottery_key":"3","lottery_name":"幸运金币","pre_ecpm":35000.0}"""
        val cipher = AesUtils.aesEncrypt(report, AesUtils.VIPARA)
        assertFalse(cipher.contains("lottery"))
        assertEquals(report, GameServer().decryptLotteryReport!!(cipher))
    }
}
