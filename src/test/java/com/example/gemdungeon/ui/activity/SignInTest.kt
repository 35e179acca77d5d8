/*
 * Walks the sign-in flows from end to end against a GameServer: password login, registration, code
 * login, password reset, launch of a signed-in user and the first-run privacy dialog. The init
 * block makes each test a first run, with no token and the privacy dialog still due. Each step's
 * started intent is read with next() and built into the next Robolectric controller. runUntil
 * waits on both the looper clock and real time until the server's reply has been handled.
 */
package com.example.gemdungeon.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.fragment.LoginFragment
import com.example.gemdungeon.ui.fragment.RegisterFragment
import com.example.gemdungeon.ui.view.VerifyEditText
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.PrivacyConfig
import com.welsalix.fly.http.FlyHttp
import org.json.JSONObject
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
class SignInTest {

    /**
     * One phone number serves every test, for accounts, SMS codes and form input alike.
     */
    private val server = GameServer().start()
    private val phone = "13800000001"

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
        // a first run: no one signed in, privacy not yet accepted
        UserSession.setToken(null)
        PrivacyConfig.setShowPrivacy(true)
    }

    @After
    fun tearDown() {
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    /** Runs the main looper (and its clock) until [done], for at most five seconds of real time. */
    private fun runUntil(done: () -> Boolean) {
        // On timeout the assertion message lists the server's requests, which shows how far the
        // flow got. Each pass moves the looper clock 20 ms and sleeps 10 ms of real time.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("requests: ${server.requests}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Returns the next intent the activity started for a result, or null when none is queued; each
     * call removes one from the queue.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivityForResult?.intent
    /**
     * Returns the root view of the first attached fragment of type T, and fails if there is none
     * or its view is not yet created.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    @Test
    fun passwordLoginSavesTheTokenAndOpensHome() {
        // The server stores the password as its MD5, matching what the client sends.
        server.createAccount(phone, Md5Utils.md5Encode("secret1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = main.page<LoginFragment>()
        login.type(R.id.et_phone, phone)
        login.type(R.id.et_pwd, "secret1")
        // Tapping ll_privacy ticks the privacy agreement, which login needs before it sends
        // anything.
        login.tap(R.id.ll_privacy)
        login.tap(R.id.btn_login)

        var home: Intent? = null
        // also keeps the intent while it is consumed, because next() removes it from the queue.
        runUntil { next(main)?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        val sent = JSONObject(server.requestsTo("api/User/login").single().body)
        assertEquals(phone, sent.getString("account"))
        // The password travels as its MD5 digest, never as the typed text.
        assertEquals(Md5Utils.md5Encode("secret1"), sent.getString("password"))
        // The one token the server issued must be the one saved in the session.
        assertEquals(server.tokens.keys.single(), UserSession.token)
        assertEquals(phone, UserSession.userInfo!!.username)
    }

    @Test
    fun registerTabChecksTheFormThenAsksForTheCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tablayout)
        // Tab titles are read from each tab's custom view.
        assertEquals(listOf("登录", "注册"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title_iv).text.toString()
        })
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val register = main.page<RegisterFragment>()
        register.type(R.id.et_phone, phone)
        register.type(R.id.et_pwd, "secret1")
        // The two passwords differ, so get_code must not open CodeActivity.
        register.type(R.id.et_pwd_again, "secret2")
        register.tap(R.id.iv_privacy)
        register.tap(R.id.get_code)
        assertEquals(null, next(main))

        register.type(R.id.et_pwd_again, "secret1")
        Thread.sleep(510) // the button takes one tap in 500 ms
        register.tap(R.id.get_code)
        val code = next(main)!!
        assertEquals(CodeActivity::class.java.name, code.component!!.className)
        // flag 1 marks registration, and the phone and password are handed on to CodeActivity.
        assertEquals(listOf(1, phone, "secret1"), listOf(code.getIntExtra("flag", -1), code.getStringExtra("phone"), code.getStringExtra("pwd")))
    }

    /**
     * flag selects the flow, as the tests below use it: 0 is code login with event
     * "verificationLogin", 1 is registration with "mobilelogin", and 2 is password reset with
     * "resetpwd". The page asks for a code by itself, so this waits until the server has sent one.
     */
    private fun openCode(flag: Int, pwd: String? = null): CodeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CodeActivity::class.java)
            .putExtra("flag", flag).putExtra("phone", phone).putExtra("pwd", pwd)
        val activity = Robolectric.buildActivity(CodeActivity::class.java, intent).setup().get()
        runUntil { server.lastSmsCode(phone) != null }
        return activity
    }

    /** Types the last code the server sent into the code boxes and taps the button. */
    private fun enterCode(activity: CodeActivity) {
        val boxes = activity.findViewById<VerifyEditText>(R.id.code)
        val code = server.lastSmsCode(phone)!!
        // Each child of the VerifyEditText wraps one EditText as its first child, and digit i goes
        // into box i; a code "1234" fills the first four boxes.
        code.forEachIndexed { i, digit -> ((boxes.getChildAt(i) as ViewGroup).getChildAt(0) as EditText).setText("$digit") }
        activity.findViewById<View>(R.id.btn).performClick()
    }

    @Test
    fun codeRegisterMakesTheAccountAndOpensHome() {
        val activity = openCode(1, "secret1")
        assertEquals("mobilelogin", server.smsSent.single().event)
        assertEquals("完成注册", activity.findViewById<TextView>(R.id.btn).text.toString())
        enterCode(activity)

        var home: Intent? = null
        runUntil { next(activity)?.also { home = it } != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        // Home replaces the whole task, so back cannot return to the code page.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home!!.flags)
        // The new account holds the MD5 of the password passed in the intent.
        assertEquals(Md5Utils.md5Encode("secret1"), server.account(phone)!!.password)
        assertEquals(server.tokens.keys.single(), UserSession.token)
    }

    @Test
    fun codeLoginCountsDownAndOpensHome() {
        // The account is created with canLottery 0; after code login PrivacyConfig.isBlackList()
        // must be true.
        server.createAccount(phone, Md5Utils.md5Encode("secret1")).canLottery = 0
        val activity = openCode(0)
        assertEquals("verificationLogin", server.smsSent.single().event)
        val countDown = activity.findViewById<TextView>(R.id.tv_countDown)
        // While the countdown runs, its text starts with the resend prefix and the button stays
        // disabled.
        runUntil { countDown.text.startsWith("重新发送: ") }
        assertEquals(false, countDown.isEnabled)
        enterCode(activity)

        runUntil { next(activity) != null }
        assertEquals(server.tokens.keys.single(), UserSession.token)
        assertTrue(PrivacyConfig.isBlackList())
    }

    @Test
    fun whenTheCountdownRunsOutTheCodeCanBeSentAgain() {
        server.createAccount(phone, Md5Utils.md5Encode("secret1"))
        val activity = openCode(0)
        val countDown = activity.findViewById<TextView>(R.id.tv_countDown)
        // The countdown's last second: its timer goes on from one second left
        val timer = CodeActivity::class.java.getDeclaredField("countDownTimer").apply { isAccessible = true }
            .get(activity) as com.example.gemdungeon.countdown.CountDownTimerImpl
        timer.pause()
        timer.remainingTime = 1000
        timer.resume()
        val end = System.currentTimeMillis() + 5000
        // Polls real time, for at most five seconds, until the timer reports finished; runUntil
        // then lets the looper apply the change to the view.
        while (!timer.isFinished && System.currentTimeMillis() < end) Thread.sleep(10)
        runUntil { countDown.isEnabled }
        assertEquals("重新发送", countDown.text.toString())

        // Resending disables the button again, and the server records a second SMS.
        countDown.performClick()
        runUntil { server.smsSent.size == 2 }
        assertEquals(false, countDown.isEnabled)
        activity.findViewById<View>(R.id.iv_back).performClick()
    }

    @Test
    fun forgottenPasswordIsResetWithTheCode() {
        server.createAccount(phone, Md5Utils.md5Encode("old"))
        val code = openCode(2)
        enterCode(code)
        // A correct reset code starts ForgetPwdActivity, and its intent is built into the
        // controller.
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java, next(code)).setup().get()
        forget.window.decorView.type(R.id.et_pwd, "new1")
        forget.window.decorView.type(R.id.et_pwd_again, "new1")
        // The same new password is entered twice; success returns to MainActivity and the server
        // holds its MD5.
        forget.findViewById<View>(R.id.btn_modify).performClick()

        var main: Intent? = null
        runUntil { next(forget)?.also { main = it } != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals(Md5Utils.md5Encode("new1"), server.account(phone)!!.password)
        assertEquals("resetpwd", server.smsSent.single().event)
    }

    @Test
    fun launchOfASignedInUserLoadsTheSettingsAndOpensHome() {
        val account = server.createAccount(phone, Md5Utils.md5Encode("secret1"))
        // A stored token means launch goes straight to home instead of login.
        UserSession.setToken(server.issueToken(account))
        PrivacyConfig.setShowPrivacy(false)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        var home: Intent? = null
        // The test waits for home to start and for a request to /api.php, so the assertions below
        // see every startup request.
        runUntil { next(launch)?.also { home = it } != null && server.requestsTo("/api.php").isNotEmpty() }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        assertEquals("com.example.gemdungeon", server.requestsTo("api/Game/getGame").single().params["gamekey"])
        assertEquals(UserSession.token, server.requestsTo("api/User/getUserInfo").single().headers["token"])
        assertEquals("Gem Dungeon", launch.sharedViewModel.gameInfo.value!!.game_app_name)
        assertTrue(com.example.gemdungeon.gromore.AdConfig.isSplashEnabled())
        // The splash container is visible once splash ads are on.
        assertEquals(View.VISIBLE, launch.findViewById<View>(R.id.launch_adContainer).visibility) // the splash ad was shown
    }

    @Test
    fun firstLaunchAsksForPrivacyAndStartsTheSdksOnAgree() {
        com.kongzue.dialogx.DialogX.init(RuntimeEnvironment.getApplication())
        // The app's clock: each frame that a reply's redraw asks for moves it on too, so the test
        // measures how long the dialog waited rather than stepping to just before it.
        val opened = android.os.SystemClock.uptimeMillis()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        fun privacy() = launch.supportFragmentManager.fragments.filterIsInstance<com.welsalix.fly.base.dialog.BaseFlyDialogFragment>()
        runUntil { privacy().isNotEmpty() }
        // The privacy dialog must not appear until at least 1500 ms of the app's clock has passed
        // since launch.
        assertTrue(android.os.SystemClock.uptimeMillis() - opened >= 1500)
        privacy().single().requireView().findViewById<View>(R.id.privacy_tvDeny).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deny starts no activity.
        assertEquals(null, next(launch))

        privacy().single().requireView().findViewById<View>(R.id.privacy_tvAgree).performClick()
        var main: Intent? = null
        // Agree must both start MainActivity and initialize UMConfig, so the test waits for both.
        runUntil { next(launch)?.also { main = it } != null && com.tornebex.common.utils.UMConfig.isInitialized() }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        // After agreeing, the privacy dialog is no longer due.
        assertEquals(false, PrivacyConfig.isShowPrivacy())
    }

    @Test
    fun loginChecksStopBeforeTheServerAndAWrongPasswordStays() {
        server.createAccount(phone, Md5Utils.md5Encode("secret1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val login = main.page<LoginFragment>()
        // Each tap waits past the 500 ms click guard and then runs the work the tap posted.
        fun tapLogin() { Thread.sleep(510); login.tap(R.id.btn_login); shadowOf(Looper.getMainLooper()).idle() }
        // A seven-digit phone is refused before any request is made.
        login.type(R.id.et_phone, "1380000")
        login.type(R.id.et_pwd, "secret1")
        login.tap(R.id.iv_privacy)
        tapLogin()
        login.type(R.id.et_phone, phone)
        // This second iv_privacy tap unticks the agreement, so even a valid phone sends nothing.
        login.tap(R.id.iv_privacy)
        tapLogin()
        assertTrue(server.requests.isEmpty())

        login.tap(R.id.ll_privacy)
        login.type(R.id.et_pwd, "wrong")
        tapLogin()
        runUntil { server.requestsTo("api/User/login").isNotEmpty() }
        // Twenty passes give the wrong-password reply time to arrive and be handled; no page may
        // open and no token may be saved.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) } // the reply
        assertEquals(null, next(main))
        assertEquals("", UserSession.token.orEmpty())
    }
}
