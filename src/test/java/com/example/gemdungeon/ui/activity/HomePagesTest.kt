package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.forgetFileProviderRoots
import com.example.gemdungeon.runUntil
import com.example.gemdungeon.texts
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.example.gemdungeon.domain.event.SharedViewModel
import com.example.gemdungeon.info.GameInfo
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.fragment.HomeFragment
import com.example.gemdungeon.update.net.HttpCallback
import com.example.gemdungeon.update.net.HttpHelper
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.navigation.ext.appViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer().start()

    init {
        Utils.init(app)
        DialogX.init(app)
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        forgetFileProviderRoots()
        BaseDialog.cleanAll()
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    private fun settings(vararg changes: Pair<String, Any>) {
        appViewModel(app, SharedViewModel::class.java).gameInfo.value =
            GsonFactory.fromJson<GameInfo>(GsonFactory.gson.toJson(server.game + changes))
    }

    class Host : FragmentActivity()

    private fun openHome(): FragmentActivity {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun homeShowsTheGameAndJoinOpensIt() {
        settings()
        val host = openHome()
        host.findViewById<View>(R.id.btn_join).performClick()
        assertEquals(GameActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        runUntil { server.requests.any { it.path == "/static/game_bg.png" } }
    }

    @Test
    fun aPausedGameSendsTheUserToTheErrorPage() {
        settings("status" to 0)
        val host = openHome()
        assertEquals(ErrorActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun developPageFlagsUsbDebuggingAndProxyAndExplainsThem() {
        Settings.Secure.putInt(app.contentResolver, "adb_enabled", 1)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", "8888")
        val page = Robolectric.buildActivity(DevelopActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.invite_fragment_rv)
        runUntil { list.findViewHolderForAdapterPosition(3) != null }
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.texts()
        assertEquals(listOf("USB调试模式", "请关闭"), row(0))
        assertEquals(listOf("网络代理IP", "请关闭"), row(2))
        assertEquals(listOf("VPN", "正常"), row(3))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.window.decorView.texts().contains(app.getString(R.string.usb_hint)))
    }

    @Test
    fun servicePageOpensTheServiceUrlAndAsksForTheCamera() {
        val url = "${server.game["is_app_kefu_url"]}13800000001(玩家0001)"
        val intent = android.content.Intent(app, ServiceActivity::class.java).putExtra("service_url", url)
        val page = Robolectric.buildActivity(ServiceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(find(page.window.decorView, WebView::class.java)).lastLoadedUrl)
        assertTrue(page.window.decorView.texts().contains("应用使用相机拍摄上传照片"))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val again = Robolectric.buildActivity(ServiceActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!again.window.decorView.texts().contains("应用使用相机拍摄上传照片"))

        // The page's image chooser hands the camera a content Uri, not a file Uri
        val web = find(again.window.decorView, WebView::class.java)
        shadowOf(web).webChromeClient!!.onShowFileChooser(web, {}, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        })
        val chooser = shadowOf(again).nextStartedActivityForResult.intent
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        assertEquals("content", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
    }

    @Test
    fun httpHelperPostsItsFormAndParsesTheReply() {
        var reply: Map<*, *>? = null
        HttpHelper.post(app, "${server.baseUrl}/index.php?s=/api/Version/getVersion", null,
            mapOf<String, Any>("gamekey" to "com.example.gemdungeon"), Map::class.java,
            object : HttpCallback<Map<*, *>> {
                override fun onSuccess(result: Map<*, *>) { reply = result }
                override fun onFailure(error: Exception) { throw error }
            })
        runUntil { reply != null }
        val sent = server.requestsTo("api/Version/getVersion").single()
        assertEquals("POST" to "gamekey=com.example.gemdungeon", sent.method to sent.body)
        assertTrue(reply!!.containsKey("msg"))
    }
}
