/*
 * Drives the DialogHelper sign-in dialogs inside a Robolectric FragmentActivity, with FlyHttp
 * pointed at an in-process GameServer through a system property. Each test opens a dialog, fills
 * fields with type and presses buttons with tap. While the HTTP reply arrives off the main thread,
 * it spins the main looper with idle or until. It then checks what the server recorded, the
 * UserSession state, the PopTip texts on the activity window and the callbacks collected in taps.
 * DialogHelper keeps static state (its handler, countdown and two showing flags), and tearDown
 * resets it so one test's countdown or open dialog cannot reach the next.
 */
package com.example.gemdungeon.utils

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.update.utils.Md5Utils
import com.example.gemdungeon.user.UserSession
import com.kongzue.dialogx.DialogX
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.http.FlyHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The sign-in dialogs against the stand-in server: password login, SMS login/register, modify password, real name. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogsTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own started server
     * with an empty request log.
     */
    private val server = GameServer().start()
    private val phone = "13800000001"
    /**
     * Success callbacks append their name here, so an assertion can prove each ran exactly once
     * and in order.
     */
    private val taps = mutableListOf<String>()

    /**
     * Property initializers and init blocks run in declaration order, so this runs before host is
     * built. Utils and DialogX get the application before any dialog shows, and the server URL is
     * in place before any request leaves.
     */
    init {
        Utils.init(RuntimeEnvironment.getApplication())
        DialogX.init(RuntimeEnvironment.getApplication())
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
    }

    /**
     * setup takes the activity through create, start and resume, so its fragment manager can show
     * dialog fragments at once.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Removing the handler's callbacks stops a running SMS countdown from ticking into the
        // next test. The countdown and both showing flags go back to their starting values,
        // because a test that stops mid-flow leaves them changed.
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
        DialogHelper.handler.removeCallbacksAndMessages(null)
        DialogHelper.countdown = 60
        DialogHelper.login_dialog_showing = false
        DialogHelper.register_dialog_showing = false
    }

    /**
     * Robolectric's main looper is paused, so this advances its clock by millis and runs what
     * falls due; with 0 it runs only tasks already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done], for at most five seconds of real time. */
    private fun until(done: () -> Boolean) {
        // Each pass advances the looper clock 10 ms and also sleeps 10 ms of real time, because
        // the server reply arrives on a network thread in real time and only then is posted to the
        // main looper. The final assertTrue fails the test if done is still false after five
        // seconds.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            idle(10)
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Lists the dialog fragments the host still holds; an empty list means every dialog has been
     * dismissed.
     */
    private fun dialogs() = host.supportFragmentManager.fragments.filterIsInstance<BaseFlyDialogFragment>()

    /**
     * Looks in the most recently added dialog, so after one dialog replaces or covers another,
     * lookups reach the newest.
     */
    private fun <T : View> view(id: Int): T = dialogs().last().requireView().findViewById(id)

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Idling after the click runs whatever the click posted before the next step reads the screen.
     */
    private fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** The texts on the activity's own window, where PopTip shows. */
    private fun tips(v: View = host.window.decorView): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { tips(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun passwordLoginSignsInThroughTheServer() {
        // The stored password is the MD5 of "123456", and the check below expects the login body
        // to carry that same hash, not the plain text.
        server.createAccount(phone, Md5Utils.md5Encode("123456"))
        DialogHelper.pwdLoginDialog(host) { taps += "login" }
        idle()
        type(R.id.login_pwd_edPhone, phone)
        type(R.id.login_pwd, "123456")
        // Ticks the agreement box; without it the login stops with the agreement tip, as
        // eachCheckStopsTheRequestWithItsTip shows.
        tap(R.id.login_pwd_ivSelect)
        tap(R.id.login_pwd_btLogin)
        // The dialog closes only after the server's reply has been handled on the main thread.
        until { dialogs().isEmpty() }
        // single() also fails the test if the dialog sent more or fewer than one login request.
        val sent = server.requestsTo("api/User/login").single().body
        assertTrue(sent, sent.contains("\"account\":\"$phone\"") && sent.contains(Md5Utils.md5Encode("123456")))
        assertEquals(listOf("login"), taps)
        assertTrue(UserSession.isLogin)
        assertEquals(phone, UserSession.userInfo?.username)
        assertTrue("登录成功" in tips())
        // The flag drops on dismiss, which lets the password dialog open again later.
        assertFalse(DialogHelper.login_dialog_showing)
    }

    @Test
    fun smsLoginSendsTheCodeAndRegistersWithIt() {
        DialogHelper.showRegisterDialog(host) { taps += "login" }
        idle()
        type(R.id.login_edPhone, phone)
        tap(R.id.login_btCode)
        // The code is taken from what the server generated once it handled the send request, so
        // the test never has to guess it.
        until { server.lastSmsCode(phone) != null }
        // The event distinguishes this login or register code from the "resetpwd" code that the
        // modify-password dialog asks for.
        assertEquals("mobilelogin", server.smsSent.single().event)
        type(R.id.login_edCode, server.lastSmsCode(phone)!!)
        type(R.id.loginy_pwd, "654321")
        tap(R.id.login_ivSelect)
        tap(R.id.login_btLogin)
        until { dialogs().isEmpty() }
        // Registration stores the MD5 of the password typed in the SMS dialog against the phone.
        assertEquals(Md5Utils.md5Encode("654321"), server.account(phone)?.password)
        assertEquals(listOf("login"), taps)
        assertTrue(UserSession.isLogin)
        assertTrue("注册成功" in tips())
        assertFalse(DialogHelper.register_dialog_showing)
    }

    @Test
    fun codeButtonCountsDownSixtySecondsThenComesBack() {
        DialogHelper.showRegisterDialog(host)
        idle()
        type(R.id.login_edPhone, phone)
        tap(R.id.login_btCode)
        val button = view<TextView>(R.id.login_btCode)
        // The countdown starts at 60, yet the first text read right after the tap is already 59.
        // After 59 one-second steps it reads 0 and is still disabled, and only the 60th second
        // restores the label and enables the button.
        assertEquals("(59s)", button.text.toString())
        assertFalse(button.isEnabled)
        repeat(59) { idle(1000) }
        assertEquals("(0s)", button.text.toString())
        assertFalse(button.isEnabled)
        idle(1000)
        assertEquals("获取", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun eachCheckStopsTheRequestWithItsTip() {
        DialogHelper.pwdLoginDialog(host)
        idle()
        fun login(tip: String) {
            tap(R.id.login_pwd_btLogin)
            assertTrue(tip in tips())
            Thread.sleep(510) // the button takes one tap per 500 ms
        }
        // Seven digits is not a valid phone number, so the first check stops the request; the
        // checks then run in order: phone, password, agreement.
        type(R.id.login_pwd_edPhone, "1380000")
        login("请输入正确的手机号")
        type(R.id.login_pwd_edPhone, phone)
        login("请输入密码")
        type(R.id.login_pwd, "123456")
        login("请先勾选用户协议和隐私政策")
        // Switches to the SMS dialog; the ids used below belong to it.
        tap(R.id.login_pwd_btRegister)

        // With its phone field still empty, the code button only shows the phone tip and sends
        // nothing.
        tap(R.id.login_btCode)
        assertTrue("请输入正确的手机号" in tips())
        type(R.id.login_edPhone, phone)
        // A five-digit code is rejected with the verification-code tip.
        type(R.id.login_edCode, "12345")
        tap(R.id.login_btLogin)
        assertTrue("请输入正确的验证码" in tips())
        // Idling lets any posted work run, so the empty request log proves no check let a request
        // through; one dialog left shows the switch replaced the password dialog.
        idle(1000)
        assertTrue(server.requests.isEmpty())
        assertEquals(1, dialogs().size)
    }

    @Test
    fun eachLoginDialogShowsOnceAndAgainAfterSignIn() {
        // The second call is ignored while login_dialog_showing is set, leaving one dialog.
        DialogHelper.pwdLoginDialog(host)
        DialogHelper.pwdLoginDialog(host)
        idle()
        assertEquals(1, dialogs().size)

        // Clicking the privacy link opens the privacy dialog on top, whose agree button is
        // expected to stay hidden when opened from here; it is dismissed before going on.
        val privacy = view<TextView>(R.id.login_pwd_tvPrivacy)
        (privacy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(privacy)
        idle()
        assertFalse(view<View>(R.id.privacy_tvAgree).isShown)
        dialogs().last().dismiss()
        idle()

        // While the register dialog is showing, both later calls are ignored; the one remaining
        // dialog has the SMS login button.
        tap(R.id.login_pwd_btRegister)
        DialogHelper.pwdLoginDialog(host)
        DialogHelper.showRegisterDialog(host)
        idle()
        assertEquals(1, dialogs().size)
        assertNotNull(dialogs().single().requireView().findViewById(R.id.login_btLogin))

        type(R.id.login_edPhone, phone)
        tap(R.id.login_btCode)
        until { server.lastSmsCode(phone) != null }
        type(R.id.login_edCode, server.lastSmsCode(phone)!!)
        type(R.id.loginy_pwd, "654321")
        tap(R.id.login_ivSelect)
        tap(R.id.login_btLogin)
        until { dialogs().isEmpty() }
        // After the sign-in both flags are clear, so the password dialog opens again as a single
        // dialog.
        DialogHelper.pwdLoginDialog(host)
        idle()
        assertEquals(1, dialogs().size)
    }

    @Test
    fun modifyPasswordResetsItWithTheSmsCode() {
        server.createAccount(phone, Md5Utils.md5Encode("123456"))
        // The dialog takes the phone from the session's user info and shows it in a field the user
        // cannot focus.
        UserSession.setUserInfo(UserInfo(username = phone))
        DialogHelper.showModifyLoginPwdDialog(host) { taps += "modified" }
        idle()
        assertEquals(phone, view<EditText>(R.id.modify_edPhone).text.toString())
        assertFalse(view<EditText>(R.id.modify_edPhone).isFocusable)
        type(R.id.modify_newpwd, "abcdef")
        // The modify dialog reuses the login_btCode id for its code button; this request carries
        // the "resetpwd" event.
        tap(R.id.login_btCode)
        until { server.lastSmsCode(phone) != null }
        assertEquals("resetpwd", server.smsSent.single().event)
        type(R.id.modify_edCode, server.lastSmsCode(phone)!!)
        tap(R.id.modify_btPwd)
        until { dialogs().isEmpty() }
        // The server stores the MD5 of the new password, and the modified callback runs once.
        assertEquals(Md5Utils.md5Encode("abcdef"), server.account(phone)?.password)
        assertEquals(listOf("modified"), taps)
    }

    @Test
    fun realNameIsSentForTheSignedInUser() {
        val account = server.createAccount(phone, Md5Utils.md5Encode("123456"))
        // The issued token is what lets the server attach the real-name data to this account.
        UserSession.setToken(server.issueToken(account))
        DialogHelper.showRealNameDialog(host)
        idle()
        // With an empty name the dialog shows the name tip and sends nothing.
        tap(R.id.realName_btLogin)
        assertTrue("请输入正确的真实姓名" in tips())
        type(R.id.realName_edPhone, "张三")
        type(R.id.realName_edCode, "110101199001011234")
        // Real time has to pass before a second tap on the same button is accepted.
        Thread.sleep(510)
        tap(R.id.realName_btLogin)
        until { dialogs().isEmpty() }
        // createAccount returned the server's own account object, so the request's effect shows on
        // it directly.
        assertEquals("110101199001011234", account.cardNo)
        assertTrue("实名认证成功" in tips())
    }
}
