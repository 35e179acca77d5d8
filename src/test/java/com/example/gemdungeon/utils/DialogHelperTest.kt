package com.example.gemdungeon.utils

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.gemdungeon.R
import com.example.gemdungeon.gromore.AdConfig
import com.kongzue.dialogx.DialogX
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import mediation.core.internal.base.StandInAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dialogs DialogHelper opens, shown over an activity and tapped as a user would. */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    init {
        DialogX.init(RuntimeEnvironment.getApplication())
    }

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val taps = mutableListOf<String>()

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun dialogs() = host.supportFragmentManager.fragments.filterIsInstance<BaseFlyDialogFragment>()

    private fun <T : View> view(id: Int): T = dialogs().last().requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun tap(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    @Test
    fun privacyShowsThePageDenyStaysAndAgreeCloses() {
        DialogHelper.showPrivacy(host, { taps += "deny" }, { taps += "agree" })
        idle()
        assertFalse(dialogs().single().isCancelable)
        assertEquals("file:///android_asset/privacy.html", shadowOf(view<WebView>(R.id.privacy_webview)).lastLoadedUrl)
        tap(R.id.privacy_tvDeny)
        assertEquals(1, dialogs().size)
        tap(R.id.privacy_tvAgree)
        assertEquals(listOf("deny", "agree"), taps)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun privacyFromLoginHasNoButtonsAndIsCancelable() {
        DialogHelper.showPrivacy(host, show_left_button = false, show_right_button = false, fullscreen = true)
        idle()
        assertTrue(dialogs().single().isCancelable)
        assertFalse(view<View>(R.id.privacy_tvDeny).isShown)
        assertFalse(view<View>(R.id.privacy_tvAgree).isShown)
    }

    @Test
    fun confirmKeepsLayoutLabelsAndClosesOnlyWhenEnsureAgrees() {
        var agree = false
        DialogHelper.showConfirmDialog(host, content = "确定退出登录吗？", cancelCallback = { taps += "cancel" },
            ensureCallback = { taps += "ensure"; agree })
        idle()
        assertFalse(dialogs().single().isCancelable)
        assertEquals(listOf("温馨提示", "确定退出登录吗？", "取消", "确定"),
            listOf(R.id.confirm_tvTitle, R.id.confirm_tvContent, R.id.confirm_tvCancel, R.id.confirm_tvEnsure).map(::text))
        tap(R.id.confirm_tvEnsure)
        assertEquals(1, dialogs().size)
        agree = true
        Thread.sleep(510) // the button takes one tap per 500 ms
        tap(R.id.confirm_tvEnsure)
        assertTrue(dialogs().isEmpty())

        DialogHelper.showConfirmDialog(host, "退出", "再想想？", cancel = "算了", cancelCallback = { taps += "cancel:${dialogs().size}" })
        idle()
        assertEquals("算了", text(R.id.confirm_tvCancel))
        tap(R.id.confirm_tvCancel)
        assertEquals(listOf("ensure", "ensure", "cancel:1"), taps)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun landscapeCoinShowsTheTextAndBothButtonsClose() {
        DialogHelper.showLandscapeCoinDialog(host, "金币到账", "恭喜你获得 10 金币", "返回", "收下",
            { taps += "cancel" }, { taps += "ensure"; true })
        idle()
        assertEquals(listOf("金币到账", "恭喜你获得 10 金币", "返回", "收下"),
            listOf(R.id.tv_title, R.id.tv_content, R.id.tv_cancel, R.id.tv_ensure).map(::text))
        tap(R.id.tv_ensure)
        assertEquals(listOf("ensure"), taps)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun coinDialogAtTheBottomShowsTheNativeAdAndReleasesItOnClose() {
        AdConfig.setAdEnabled(true)
        AdConfig.setNativeId("946000001")
        AdConfig.setNativeEnabled(true)
        var agree = false
        DialogHelper.showCoinDialog(host, "恭喜你获得 10 金币") { taps += "ensure"; agree }
        idle(StandInAdView.LOAD_MILLIS + 100)
        val screen = host.window.decorView
        assertEquals("恭喜你获得 10 金币", screen.findViewById<TextView>(R.id.coin_tvContent).text.toString())
        val native = screen.findViewById<FrameLayout>(R.id.coin_native)
        assertTrue(native.isShown)
        assertTrue(native.getChildAt(0) is StandInAdView)
        screen.findViewById<View>(R.id.coin_tvEnsure).performClick()
        idle(1000)
        assertTrue(screen.findViewById<View>(R.id.coin_tvEnsure).isShown)
        agree = true
        screen.findViewById<View>(R.id.coin_tvEnsure).performClick()
        idle(1000)
        assertEquals(listOf("ensure", "ensure"), taps)
        assertNull(screen.findViewById(R.id.coin_tvEnsure))
        assertEquals(0, native.childCount)
    }

    @Test
    fun giftReviveAndWheelRewardRunTheirCallbackThenClose() {
        assertTrue(DialogHelper.showGiftDialog(host, skipDialog = true))
        idle()
        assertTrue(dialogs().isEmpty())
        DialogHelper.showGiftDialog(host, false, { taps += "gift watch" }, { taps += "gift cancel" })
        idle()
        tap(R.id.btn_watch)
        DialogHelper.showGiftDialog(host, false, { taps += "gift watch" }, { taps += "gift cancel" })
        idle()
        tap(R.id.btn_cancel)

        DialogHelper.showReviveDialog(host) { taps += "revive watch" }
        idle()
        tap(R.id.btn_cancel)
        DialogHelper.showReviveDialog(host) { taps += "revive watch" }
        idle()
        tap(R.id.btn_watch)

        DialogHelper.wheelRewardDialog(host, "10 金币") { taps += "reward" }
        idle()
        assertEquals("10 金币", text(R.id.wheelReward_tv))
        tap(R.id.wheelReward_close)
        DialogHelper.wheelRewardDialog(host, "10 金币") { taps += "reward" }
        idle()
        tap(R.id.wheelReward_bg)

        assertEquals(listOf("gift watch", "gift cancel", "revive watch", "reward"), taps)
        assertTrue(dialogs().isEmpty())
    }
}
