/*
 * Drives HomeActivity's second tab against a local GameServer. It covers the profile refresh, the
 * update check, account deletion, entries shown by game flags, tap-count entries, logout, and the
 * device security check. Each test instance starts its own server with two accounts, one the
 * other's inviter. It signs the user in with a server-issued token before any activity opens. Game
 * settings are set through the shared view model before home opens. tearDown closes dialogs,
 * clears the session and stops the server.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.runUntil
import com.example.gemdungeon.texts
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.example.gemdungeon.domain.event.SharedViewModel
import com.example.gemdungeon.info.GameInfo
import com.example.gemdungeon.info.UserInfo
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.update.activity.UpdateType8Activity
import com.example.gemdungeon.user.UserSession
import com.example.gemdungeon.utils.PrivacyConfig
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.navigation.ext.appViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeMineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer().start()
    private val inviter = server.createAccount("13800000009", "e14fcd72fc01736928c70c08a0328de5")
    /**
     * parentId links me to inviter, so the profile shows the inviter's name as the agent.
     */
    private val me = server.createAccount("13800000001", "e14fcd72fc01736928c70c08a0328de5", parentId = inviter.id)

    /**
     * JUnit makes a new instance for every test, so this setup runs before each test's first
     * activity.
     */
    init {
        Utils.init(app)
        DialogX.init(app)
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
        UserSession.setToken(server.issueToken(me))
        UserSession.setUserInfo(UserInfo(username = me.mobile, user_id = me.id, name = me.name))
    }

    @After
    fun tearDown() {
        BaseDialog.cleanAll()
        UserSession.clear()
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun settings(vararg changes: Pair<String, Any>) {
        // The changes are merged over server.game, with later pairs winning, then round-tripped
        // through Gson into GameInfo. The result is set on the app-wide SharedViewModel; for
        // example, "is_app_kefu" to 0 overrides the server's value.
        appViewModel(app, SharedViewModel::class.java).gameInfo.value =
            GsonFactory.fromJson<GameInfo>(GsonFactory.gson.toJson(server.game + changes))
    }

    /**
     * Idling once after setup runs the screen's pending posts.
     */
    private fun openHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** Taps the bottom bar's tab [i]. */
    private fun tab(home: HomeActivity, i: Int) {
        (home.findViewById<ViewGroup>(R.id.navigation_ll)).getChildAt(i).performClick()
        idle()
    }

    @Test
    fun mineShowsTheUserAndRefreshesFromTheServer() {
        settings()
        val home = openHome()
        tab(home, 1)
        assertEquals(me.name, home.findViewById<TextView>(R.id.tv_name).text.toString())
        // The coin changes on the server only after the first render, so the new value can only
        // come from the refresh. It shows with two decimals.
        me.coin = 12.0
        home.findViewById<View>(R.id.iv_refresh).performClick()
        runUntil { home.findViewById<TextView>(R.id.tv_coin).text.toString() == "12.00" }
        assertEquals(me.mobile, home.findViewById<TextView>(R.id.tv_phone).text.toString())
        assertEquals(inviter.name, home.findViewById<TextView>(R.id.tv_agent).text.toString())
        // Copy puts the user's phone number on the clipboard.
        home.findViewById<View>(R.id.iv_copy).performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.mobile, clip.primaryClip!!.getItemAt(0).text.toString())
        // The refresh also fetches the distribution income.
        assertTrue(server.requestsTo("api/User/getDistributionIncome").isNotEmpty())
    }

    @Test
    fun updateCheckOpensTheUpdateScreen() {
        // A forced update is published on the server. idle(3000) gives home time to run its check,
        // and exactly one version request is made.
        server.publishVersion("5.2.0", 520, "修复已知问题", force = true)
        settings()
        openHome()
        idle(3000)
        runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == UpdateType8Activity::class.java.name }
        assertEquals(1, server.requestsTo("api/Version/getVersion").size)
    }

    @Test
    fun deleteAccountAsksTwiceThenDestroysAndSignsOut() {
        settings()
        val home = openHome()
        tab(home, 1)
        // Deletion asks for confirmation twice; the second OK is tapped after a 1000 ms wait.
        home.findViewById<View>(R.id.ll_destory).performClick()
        idle()
        tapOk(home)
        idle(1000)
        tapOk(home)
        runUntil { server.requestsTo("api/User/destroyUser").isNotEmpty() }
        // All started activities are drained; MainActivity must be among them, and the session is
        // cleared.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        assertFalse(UserSession.isLogin)
    }

    private fun tapOk(home: HomeActivity) {
        // Children are searched last to first, so the most recently added visible OK button is
        // found first.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == app.getString(R.string.ok) && v.isShown -> v
            v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(home.window.decorView)!!.performClick()
        idle()
    }

    @Test
    fun entriesFollowTheGamesFlags() {
        // With these flags set to 0, the function and service groups are hidden while the daily
        // task entry stays visible.
        settings("is_app_exchange" to 0, "is_app_invite" to 0, "is_app_raffle" to 0, "is_app_notice" to 0, "is_app_kefu" to 0)
        val home = openHome()
        tab(home, 1)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_function).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_service).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_dayTask).visibility)
    }

    @Test
    fun mineEntriesOpenTheirPagesAndLogoutSignsOut() {
        settings()
        val home = openHome()
        tab(home, 1)
        // Five taps on the name and ten on the avatar each open a page, and then the service entry
        // opens one.
        repeat(5) { home.findViewById<View>(R.id.tv_name).performClick() }
        repeat(10) { home.findViewById<View>(R.id.iv_avatar).performClick() }
        home.findViewById<View>(R.id.ll_service).performClick()
        // nextStartedActivity returns the most recent intent first, so reversing the list gives
        // the order in which the activities started.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList().reversed()
        assertEquals(listOf(AppInfoActivity::class.java.name, DevelopActivity::class.java.name, ServiceActivity::class.java.name),
            started.map { it.component?.className })
        // The service URL is the game's service URL, followed by the phone number and the name in
        // parentheses.
        assertEquals("${server.game["is_app_kefu_url"]}${me.mobile}(${me.name})", started[2].getStringExtra("service_url"))

        fun dialogs() = home.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        home.findViewById<View>(R.id.ll_modifyPwd).performClick()
        idle()
        // Changing the password opens a single dialog fragment that holds the submit button.
        assertTrue(dialogs().single().requireView().findViewById<View>(R.id.modify_btPwd) != null)
        dialogs().single().dismiss(); idle()

        home.findViewById<View>(R.id.ll_exit).performClick()
        idle()
        val dialog = dialogs().single()
        fun find(v: View): View? = when {
            // The logout dialog's confirm button is found by its text.
            v is TextView && v.text.toString() == "确认" -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(dialog.requireView())!!.performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertFalse(UserSession.isLogin)
    }

    @Test
    fun aDeviceTheSecurityCheckFlagsGetsItsUserBanned() {
        // With ADB enabled, the security check reports the device. The server records a ban
        // request, the local blacklist flag turns on, and the user's lottery allowance drops to 0.
        android.provider.Settings.Global.putInt(app.contentResolver, android.provider.Settings.Global.ADB_ENABLED, 1)
        settings()
        openHome()
        runUntil { server.requestsTo("api/Risk/ban").isNotEmpty() }
        runUntil { PrivacyConfig.isBlackList() }
        assertEquals(0, me.canLottery)
    }
}
