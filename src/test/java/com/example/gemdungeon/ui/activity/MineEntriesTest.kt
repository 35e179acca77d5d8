package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.runUntil
import com.example.gemdungeon.texts
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.R
import com.example.gemdungeon.fastscroll.views.FastScrollRecyclerView
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.fragment.ItemFragment
import com.example.gemdungeon.user.UserSession
import com.welsalix.fly.http.FlyHttp
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineEntriesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = GameServer().start()
    private lateinit var me: GameServer.Account

    @Before
    fun setUp() {
        Utils.init(app)
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
        me = server.createAccount("13800000001", "x")
        UserSession.setToken(server.issueToken(me))
    }

    @After
    fun tearDown() {
        UserSession.clear()
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    /** A second later, [route] was sent nothing and [page] is still open. */
    private fun assertNotSent(page: Activity, route: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.requestsTo(route).isEmpty())
        assertTrue(!page.isFinishing)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        runUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun addAddress(name: String, tel: String, address: String) {
        server.addresses.add(linkedMapOf("id" to "77", "user_id" to me.id.toString(), "receive_name" to name,
            "receive_tel" to tel, "receive_address" to address, "default_status" to 1))
    }

    private fun AddressChildActivity.fill(name: String, tel: String, address: String) {
        findViewById<EditText>(R.id.addressChild_edName).setText(name)
        findViewById<EditText>(R.id.addressChild_edPhone).setText(tel)
        findViewById<EditText>(R.id.addressChild_edDes).setText(address)
        findViewById<View>(R.id.addressChild_save).performClick()
    }

    @Test
    fun anAddressAddedFromTheListIsSentBoxByBoxAndShownOnReturn() {
        val list = Robolectric.buildActivity(AddressActivity::class.java).setup()
        list.get().findViewById<View>(R.id.address_add).performClick()
        val add = shadowOf(list.get()).nextStartedActivity
        val page = Robolectric.buildActivity(AddressChildActivity::class.java, add).setup().get()
        page.fill("张三", "13900000000", "北京市海淀区1号")

        runUntil { page.isFinishing }
        val saved = server.addresses.single()
        assertEquals(listOf("张三", "13900000000", "北京市海淀区1号"),
            listOf(saved["receive_name"], saved["receive_tel"], saved["receive_address"]))
        list.pause().resume()
        val row = list.get().findViewById<RecyclerView>(R.id.address_rv).row(0)
        assertEquals("张三", row.findViewById<TextView>(R.id.address_name).text.toString())
    }

    @Test
    fun aPhoneOtherThanElevenDigitsIsRefusedWithoutARequest() {
        val page = Robolectric.buildActivity(AddressChildActivity::class.java).setup().get()
        page.fill("张三", "1390000000", "北京市海淀区1号")
        assertNotSent(page, "api/Address/add")
    }

    @Test
    fun anAddressTheServerRefusesKeepsThePageOpen() {
        UserSession.clear()
        val page = Robolectric.buildActivity(AddressChildActivity::class.java).setup().get()
        page.fill("张三", "13900000000", "北京市海淀区1号")
        runUntil { "请先登录" in page.window.decorView.texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!page.isFinishing)
        assertEquals("张三", page.text(R.id.addressChild_edName))
    }

    @Test
    fun addressListShowsTheAddressesAndATapOpensItForEditing() {
        addAddress("李四", "13700000000", "上海市1号")
        val controller = Robolectric.buildActivity(AddressActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.address_rv)
        val row = list.row(0)
        assertEquals("李四", row.findViewById<TextView>(R.id.address_name).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.address_default).visibility)

        row.performClick()
        val edit = shadowOf(controller.get()).nextStartedActivity
        val child = Robolectric.buildActivity(AddressChildActivity::class.java, edit).setup().get()
        assertEquals("编辑收货地址", child.text(R.id.addressChild_title))
        assertEquals("李四", child.text(R.id.addressChild_edName))
        assertEquals("13700000000", child.text(R.id.addressChild_edPhone))
    }

    @Test
    fun exchangeCentreListsTheGoodsAndMyExchangesWithTheirStatus() {
        server.records.add(linkedMapOf("id" to "9", "userId" to me.id.toString(), "status" to 2,
            "receive_name" to "李四", "delivery_no" to "SF100", "good" to mapOf("id" to 3, "name" to "蓝牙耳机")))
        server.records.add(0, linkedMapOf("id" to "8", "userId" to me.id.toString(), "status" to 0,
            "good" to mapOf("id" to 1, "name" to "话费充值卡10元")))
        AdConfig.setAdEnabled(true)
        AdConfig.setBannerEnabled(true)
        AdConfig.setBannerId("947000001")
        val page = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        fun list(tab: String) = page.supportFragmentManager.findFragmentByTag(tab)!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)

        val good = list("f0").row(0)
        assertEquals("话费充值卡10元", good.findViewById<TextView>(R.id.exchange_tvName).text.toString())
        assertEquals("1000.0 金币", good.findViewById<TextView>(R.id.exchange_tvTerm).text.toString())
        good.performClick()
        val child = shadowOf(page).nextStartedActivity
        assertEquals(ExchangeChildActivity::class.java.name, child.component!!.className)
        assertEquals(1, child.getIntExtra("EXCHANGE_ID", 0))
        assertEquals("话费充值卡10元", child.getStringExtra("EXCHANGE_NAME"))

        page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tablayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val record = list("f1").row(0)
        assertEquals("已发货", record.findViewById<TextView>(R.id.exchangeMy_tvStatus).text.toString())
        assertEquals("蓝牙耳机", record.findViewById<TextView>(R.id.exchangeMy_tvName).text.toString())
        assertEquals("快递单号：SF100", record.findViewById<TextView>(R.id.exchangeMy_tvDeliveryNo).text.toString())
        // The fast-scroll bubble names the good of the row it is at
        val sections = list("f1").adapter as FastScrollRecyclerView.SectionedAdapter
        assertEquals(listOf("话费充值卡10元", "蓝牙耳机"), listOf(sections.getSectionName(1), sections.getSectionName(0)))

        val banner = page.findViewById<android.view.ViewGroup>(R.id.banner)
        runUntil { banner.visibility == View.VISIBLE && banner.childCount > 0 }
    }

    @Test
    fun anExchangeTabTheSystemRestoresShowsTheSameList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ItemFragment(1), "f1").commitNow()
        host.recreate()
        runUntil { server.requestsTo("api/Record/lists").size == 2 }
        assertTrue(server.requestsTo("api/Good/lists").isEmpty())
    }

    @Test
    fun exchangingAGoodSendsThePickedAddressAndCount() {
        me.coin = 5000.0
        addAddress("李四", "13700000000", "上海市1号")
        val intent = Intent(app, ExchangeChildActivity::class.java)
            .putExtra("EXCHANGE_ID", 1).putExtra("EXCHANGE_NAME", "话费充值卡10元")
        val page = Robolectric.buildActivity(ExchangeChildActivity::class.java, intent).setup().get()
        runUntil { page.text(R.id.exchange_fragment_exchangeValue) == "1000.0 金币" }

        // Pick the address in AddressActivity's selection mode
        page.findViewById<View>(R.id.exchange_fragment_rlAddressSelect).performClick()
        val pickIntent = shadowOf(page).nextStartedActivity
        assertEquals("EXCHANGE_FRAGMENT", pickIntent.getStringExtra(AddressActivity.FROM_KEY))
        val picker = Robolectric.buildActivity(AddressActivity::class.java, pickIntent).setup().get()
        picker.findViewById<RecyclerView>(R.id.address_rv).row(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("上海市1号", page.text(R.id.exchange_fragment_address))

        page.findViewById<View>(R.id.exchange_fragment_addNumber).performClick()
        page.findViewById<View>(R.id.exchange_fragment_btnSave).performClick()
        runUntil { page.isFinishing }
        val sent = JSONObject(server.requestsTo("api/Record/add").single().body)
        assertEquals(listOf("1", 2, "77"),
            listOf(sent["exchange_good_id"], sent["receive_number"], sent["user_address_id"]))
        assertEquals(3000.0, me.coin, 0.0)
    }

    @Test
    fun anExchangeWithoutAPickedAddressIsNotSent() {
        val intent = Intent(app, ExchangeChildActivity::class.java).putExtra("EXCHANGE_ID", 1)
        val page = Robolectric.buildActivity(ExchangeChildActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.exchange_fragment_btnSave).performClick()
        assertNotSent(page, "api/Record/add")
    }

    @Test
    fun aSecondTapOnARowWithinHalfASecondOpensNothingMore() {
        addAddress("李四", "13700000000", "上海市1号")
        val list = Robolectric.buildActivity(AddressActivity::class.java).setup().get()
        val row = list.findViewById<RecyclerView>(R.id.address_rv).row(0)
        row.performClick()
        row.performClick()
        assertNotNull(shadowOf(list).nextStartedActivity)
        assertEquals(null, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun inviteShowsTheLinkAndQrCopiesAndListsTheInvited() {
        // A friend opens the link and registers on the page it shows
        val link = "http://portal.example/index/user/register.html?userId=${me.id}&gameKey=gk"
        fun send(request: Request.Builder) = FlyHttp.client.newCall(request.build()).execute().use { it.body()!!.string() }
        assertTrue(send(Request.Builder().url(link)).contains("<form method=\"post\">"))
        val friend = "13811112222"
        send(Request.Builder().url("https://api.server.example/index.php?s=/api/Sms/sms")
            .post(FormBody.Builder().add("mobile", friend).add("event", "register").build()))
        val form = FormBody.Builder().add("mobile", friend).add("code", server.lastSmsCode(friend)!!).add("password", "secret1")
        assertTrue(send(Request.Builder().url(link).post(form.build())).contains("注册成功"))

        val intent = Intent(app, InviteActivity::class.java).putExtra("USER_ID", me.id).putExtra("GAME_KEY", "gk")
        val page = Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
        assertEquals(link, page.text(R.id.et_link))
        assertNotNull(page.findViewById<ImageView>(R.id.iv_erweima).drawable)

        page.findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val row = page.findViewById<RecyclerView>(R.id.recyclerView).row(0)
        assertEquals("138****2222", row.findViewById<TextView>(R.id.item_invite_list_phone).text.toString())

        page.findViewById<View>(R.id.back).performClick()
        assertTrue(page.isFinishing)
    }
}
