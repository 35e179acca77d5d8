package com.example.gemdungeon.utils

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.gemdungeon.R
import com.kongzue.dialogx.DialogX
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {

    init {
        DialogX.init(RuntimeEnvironment.getApplication())
    }

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogs() = host.supportFragmentManager.fragments.filterIsInstance<BaseFlyDialogFragment>()

    private fun tap(id: Int) {
        dialogs().last().requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun privacyShowsThePageAndAgreeCloses() {
        val taps = mutableListOf<String>()
        DialogHelper.showPrivacy(host, { taps += "deny" }, { taps += "agree" })
        idle()
        val dialog = dialogs().single()
        assertFalse(dialog.isCancelable)
        val web = dialog.requireView().findViewById<WebView>(R.id.privacy_webview)
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).lastLoadedUrl)
        tap(R.id.privacy_tvDeny)
        assertEquals(1, dialogs().size)
        tap(R.id.privacy_tvAgree)
        assertEquals(listOf("deny", "agree"), taps)
        assertTrue(dialogs().isEmpty())
    }
}
