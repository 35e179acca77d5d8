/*
 * Runs DataRepository calls end to end: each request goes through FlyHttp to an in-process
 * GameServer, and the answer returns through the stringCallback extension as a ResultResponse. The
 * call helper clears events and hands the request a callback that logs start, result and finish.
 * It spins the main looper until finish, then asserts that exact order with the result delivered
 * on the main thread. Tests read server.requests for method, host, route, headers, params and
 * body, and compare the server's account state with what was sent. Later tests cover the error
 * messages, the loading dialog and the injected HTTP client.
 */
package com.example.gemdungeon.utils.repository

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.bean.CodeBean
import com.example.gemdungeon.bean.ModifyPwdBean
import com.example.gemdungeon.bean.PwdLoginBean
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.user.UserSession
import com.tornebex.common.R
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.welsalix.fly.base.BaseFlyApplication
import com.welsalix.fly.base.dialog.loading.LoadingDialog
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.StringCallback
import com.welsalix.fly.imageloader.glide.GlideImageLoaderStrategy
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer().start()
    /**
     * The repository is a shared instance across tests; only the server and the URL property
     * change per test.
     */
    private val repository = DataRepository.instance
    private val events = mutableListOf<String>()
    private val mobile = "13800000001"

    init {
        // blankj's Utils keeps the first Application it finds; each test has its own
        Utils.init(app)
        // Set before any request, so every call in this test reaches this test's server.
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until a call's onFinish, for at most five seconds of real time. */
    private fun runUntilFinished() {
        // The reply comes back on a network thread in real time, so the loop both advances the
        // looper clock and sleeps. It does not fail on timeout itself; the events assertion in
        // call does.
        val end = System.currentTimeMillis() + 5000
        while ("finish" !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Makes one call through stringCallback and runs the main looper until its onFinish. */
    private fun call(loading: Boolean = false, request: (StringCallback) -> Unit): ResultResponse {
        var result: ResultResponse? = null
        events.clear()
        request(app.stringCallback(loading) {
            onStart { events += "start" }
            onResult {
                // Recording the thread makes the order assertion also prove onResult ran on the
                // main looper.
                events += if (Looper.myLooper() == Looper.getMainLooper()) "result" else "result off main"
                result = it
            }
            onFinish { events += "finish" }
        })
        runUntilFinished()
        assertEquals(listOf("start", "result", "finish"), events)
        return result!!
    }

    private fun signIn(): GameServer.Account {
        // Stores a token in UserSession, so routes that need a signed-in user accept the calls.
        val account = server.createAccount(mobile, "e10adc3949ba59abbe56e057f20f883e")
        UserSession.setToken(server.issueToken(account))
        return account
    }

    @Test
    fun getsSendTheTokenAndParamsAndComeBackParsed() {
        signIn()
        val info = call { repository.getUserInfo(it) }
        assertTrue(info.isSuccess)
        assertEquals("获取成功", info.msg)
        assertEquals(mobile, JSONObject(info.data!!).getString("username"))

        val game = call { repository.getGame("com.example.gemdungeon", it) }
        assertEquals(200, game.code)
        assertEquals("Gem Dungeon", JSONObject(game.data!!).getString("game_name"))

        // Destructuring takes the first two recorded requests in sending order. The expected host
        // is api.server.example even though the property sends traffic to the local server.
        // getUserInfo carries the session token in a header and getGame carries none.
        val (userInfo, getGame) = server.requests
        assertEquals("GET", userInfo.method)
        assertEquals("api.server.example", userInfo.host)
        assertEquals("api/User/getUserInfo", userInfo.route)
        assertEquals(UserSession.token, userInfo.headers["token"])
        assertEquals("com.example.gemdungeon", getGame.params["gamekey"])
        assertFalse("token" in getGame.headers)
    }

    @Test
    fun writesSendJsonFormAndRawBodies() {
        val account = signIn()
        val sms = CodeBean(mobile, "resetpwd")
        assertEquals("发送成功", call { repository.sendSms(sms, it) }.msg)
        val code = server.lastSmsCode(mobile)!!
        // The reset uses the code the server generated for the "resetpwd" request just sent.
        val reset = ModifyPwdBean(mobile, code, "c3a5d5e3db1f84500ea96e43e1d80fe1", "key", "uuid")
        assertEquals("重置密码成功", call { repository.resetPassword(reset, it) }.msg)
        val login = call { repository.loginWithPassword(PwdLoginBean(mobile, "c3a5d5e3db1f84500ea96e43e1d80fe1"), it) }
        assertEquals("登录成功", login.msg)
        // The token from the password login replaces the one from signIn for the calls that
        // follow.
        UserSession.setToken(JSONObject(login.data!!).getJSONObject("token_data").getString("token"))

        assertTrue(call { repository.setCountDown(1234L, it) }.isSuccess)
        assertEquals(1234L, account.countdown)
        assertTrue(call { repository.clickLottery(it) }.isSuccess)
        val report = call { repository.getRaffleStatisticsFail("cipher-text", "WIFI", it) }
        assertEquals("上报成功", report.msg)

        val requests = server.requests
        // In order: sendSms, resetPassword (PUT), loginWithPassword, setCountDown, clickLottery,
        // then the statistics report. So index 3 carries nextTime as a parameter, while index 5
        // sends the cipher text as the raw body.
        assertEquals(listOf("POST", "PUT", "POST", "POST", "POST", "POST"), requests.map { it.method })
        // sendSms posts the fastjson form of the bean as a JSON body.
        assertEquals(JSON.toJSONString(sms), requests[0].body)
        assertTrue(requests[0].headers["content-type"]!!.startsWith("application/json"))
        assertEquals("1234", requests[3].params["nextTime"])
        assertEquals("cipher-text", requests[5].body)
        assertEquals("WIFI", server.lotteryReports.single().networkStatus)
    }

    @Test
    fun destroyUserDeletesTheSignedInAccount() {
        signIn()
        // After the account is deleted, the same token gets the please-sign-in message from
        // getUserInfo.
        assertEquals("注销成功", call { repository.destroyUser(it) }.msg)
        assertEquals(null, server.account(mobile))
        assertEquals("请先登录", call { repository.getUserInfo(it) }.msg)
    }

    @Test
    fun failuresEndInNetErrorHandlersMessage() {
        val connectFailed = app.getString(R.string.common_net_connect_failed)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        // With no active network the call fails with the connect-failed string before any request
        // reaches the server; the saved network is restored afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = call { repository.getGame("com.example.gemdungeon", it) }
        assertEquals(connectFailed, offline.msg)
        assertTrue(server.requests.isEmpty())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The Game/none route is expected to end with the service-timeout string rather than
        // connect-failed.
        val missing = call { FlyHttp.get("https://api.server.example/index.php?s=/api/Game/none").build().execute(it) }
        assertEquals(app.getString(R.string.common_net_connect_service_timeout), missing.msg)

        // Binding port 0 picks a free port and use closes it at once, so nothing listens there and
        // the connect is refused with ConnectException.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(FlyHttp.SERVER_PROPERTY, "http://127.0.0.1:$closedPort")
        val refused = call { repository.getGame("com.example.gemdungeon", it) }
        assertEquals(connectFailed, refused.msg)
        assertTrue(refused.exception is java.net.ConnectException)
    }

    @Test
    fun loadingDialogShowsWhileWaitingAndHidesAtTheEnd() {
        // call passes loading = false, while this test leaves the default and expects the loading
        // dialog, so the default shows it.
        Robolectric.buildActivity(Activity::class.java).setup()
        // a server that takes the connection and does not answer
        val silent = ServerSocket(0)
        System.setProperty(FlyHttp.SERVER_PROPERTY, "http://127.0.0.1:${silent.localPort}")
        events.clear()
        repository.getGame("com.example.gemdungeon", app.stringCallback { onFinish { events += "finish" } })
        // accept blocks until the client connects, so the request is in flight before the looper
        // runs the 300 ms that let the dialog show.
        val peer = silent.accept()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(LoadingDialog.isShowing)

        // Closing both ends makes the call fail and reach onFinish, which is expected to hide the
        // dialog.
        silent.close()
        peer.close()
        runUntilFinished()
        assertFalse(LoadingDialog.isShowing)
    }

    @Test
    fun theGraphFromTheConfigModuleGivesFlyHttpItsClient() {
        // FlyHttp's client must be the very OkHttpClient the app graph provides, hold all of its
        // interceptors and use its executor for dispatching.
        val graph = (app as BaseFlyApplication).appComponent
        // GlobalConfiguration, named in the manifest, set the image strategy the graph injected
        assertTrue(graph.imageLoaderConfig()!!.imageLoader.mStrategy is GlideImageLoaderStrategy)
        val client = FlyHttp.client
        assertSame(graph.okHttpClient(), client)
        assertTrue(client.interceptors().containsAll(graph.interceptors()!!))
        assertSame(graph.executorService(), client.dispatcher().executorService())
    }
}
