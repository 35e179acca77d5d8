/*
 * Starts WXEntryActivity under Robolectric with an intent shaped like the one WeChat returns after
 * an auth request. With ERR_OK the activity is expected to trade the code for an access token at
 * /sns/oauth2/access_token, then read /sns/userinfo with the token and openid, and finish. With
 * ERR_USER_CANCEL it finishes at once and asks for nothing. The GameServer whose URL sits in the
 * FlyHttp property records both requests.
 */
package com.example.gemdungeon.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.server.GameServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welsalix.fly.http.FlyHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private val server = GameServer().start()

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    /** The intent WeChat starts the entry with after a sign-in: its auth response, signed as the SDK checks. */
    private fun fromWeChat(errCode: Int, code: String?): Intent {
        val content = "weixin://sendresp"
        val extras = Bundle()
        // The auth response goes into the extras in the SDK's own bundle form, with the given
        // error code and code.
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "gemdungeon" }.toBundle(extras)
        return Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x27000D00)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
    }

    @Test
    fun authResponseFetchesTheTokenThenTheUserInfo() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(BaseResp.ErrCode.ERR_OK, "wxcode1")).setup().get()
        val end = System.currentTimeMillis() + 5000
        // The two requests run one after the other off the main thread; the activity finishing
        // marks the end of the chain, with a five-second real-time limit.
        while (!entry.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The token request must carry the app id, the secret and the code from the response.
        val token = server.requestsTo("/sns/oauth2/access_token").single().params
        assertEquals(listOf("wx1a2b3c4d5e6f7a8b", "0123456789abcdef0123456789abcdef", "wxcode1"),
            listOf(token["appid"], token["secret"], token["code"]))
        val info = server.requestsTo("/sns/userinfo").single().params
        // The user-info request reuses the token and openid from the token reply.
        assertTrue(info["access_token"]!!.isNotEmpty() && info["openid"]!!.startsWith("o"))
        assertTrue(entry.isFinishing) // the user info read, the entry closes
    }

    @Test
    fun cancelledSignInClosesWithoutAsking() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get()
        // Finishing right after setup, with no looper time and no request, shows the cancel path
        // never touches the network.
        assertTrue(entry.isFinishing)
        assertTrue(server.requests.isEmpty())
    }
}
