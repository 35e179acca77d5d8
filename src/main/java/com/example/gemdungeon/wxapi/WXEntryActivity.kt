/*
 * Handles the result WeChat sends back after a login-authorisation request and uses it to fetch
 * the user's profile. onCreate and onNewIntent pass the incoming intent to the SDK, which calls
 * back into onReq or onResp. A successful auth response starts two chained GET requests: the code
 * is exchanged for an access token and openid, and those are then used to fetch the user info.
 * Every path ends in finish(), except an exception thrown while handling the intent in onCreate.
 */
package com.example.gemdungeon.wxapi

import com.blankj.utilcode.util.LogUtils
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tornebex.common.ext.stringCallback
import com.example.gemdungeon.config.Config
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.Callback
import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Stays null until onCreate runs, so onNewIntent's safe call does nothing before then.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Both stay empty until the token response is parsed, and are then put into the user-info URL.
     */
    private var accessToken = ""
    private var openId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The final true is the SDK's signature-check flag.
        wxApi = WXAPIFactory.createWXAPI(this, Config.wxAppId, true)
        wxApi?.apply {
            try {
                // Any exception here is only printed, and the activity is not finished.
                handleIntent(this@WXEntryActivity.intent, this@WXEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return this newer one rather than
        // the one the activity was started with.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored, because this screen only reacts to auth responses.
     */
    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // A null response also lands in the else branch, so only ERR_OK keeps the activity open.
        when (baseResp?.errCode) {
            // 用户同意
            BaseResp.ErrCode.ERR_OK -> {
                // The response is cast to an auth response, and its code is passed on to be
                // exchanged for a token.
                val resp = baseResp as SendAuth.Resp
                val code = resp.code
                requestAccessToken(code)
            }
            // 用户取消
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                finish()
            }
            // 用户拒绝授权
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                finish()
            }
            else -> {
                finish()
            }
        }
    }

    fun requestAccessToken(code: String) {
        // Builds the token-exchange URL from the app id, the app secret, the code and the
        // authorization_code grant type.
        val stringBuffer = StringBuffer()
            .append("https://api.weixin.qq.com/sns/oauth2/access_token").append("?appid=")
            .append(Config.wxAppId).append("&secret=").append(Config.wxSecret)
            .append("&code=").append(code).append("&grant_type=authorization_code")

        httpGetBuffer(stringBuffer, stringCallback {
            onResult = {
                try {
                    val newData = JSONObject(it.parse<String>())
                    // getString throws JSONException if a key is missing, and the catch below then
                    // finishes the activity.
                    accessToken = newData.getString("access_token")
                    openId = newData.getString("openid")

                    // Nested inside the first callback so it runs only after accessToken and
                    // openId have been set.
                    httpGet(
                        url = "https://api.weixin.qq.com/sns/userinfo?access_token=${accessToken}&openid=${openId}",
                        callback = stringCallback {
                            onResult = {
                                try {
                                    val newData1 = JSONObject(it.parse<String>())
                                    LogUtils.iTag(
                                        "wfx",
                                        "微信名称: " + newData1.getString("nickname")
                                    )
                                    LogUtils.iTag("wfx", "微信sex: " + newData1.getString("sex"))
                                    LogUtils.iTag("wfx", "微信city: " + newData1.getString("city"))
                                    LogUtils.iTag(
                                        "wfx",
                                        "微信头像: " + newData1.getString("headimgurl")
                                    )
                                } catch (e: Exception) {
                                    // Errors while reading the profile fields are only printed,
                                    // and finish below runs either way.
                                    e.printStackTrace()
                                }
                                finish()
                            }
                        }
                    )
                } catch (e: JSONException) {
                    // A malformed token response ends the flow without making the second request.
                    e.printStackTrace()
                    finish()
                }
            }
        })
    }

    fun httpGet(url: String, callback: Callback<String>) {
        // Runs an asynchronous GET whose string body is delivered to the callback's onResult.
        FlyHttp.get(url).build().execute(callback)
    }

    fun httpGetBuffer(buffer: StringBuffer, callback: Callback<String>) {
        // Same as httpGet, except the URL is first taken from the buffer with toString.
        FlyHttp.get(buffer.toString()).build().execute(callback)
    }

}
