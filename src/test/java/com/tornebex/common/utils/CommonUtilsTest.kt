package com.tornebex.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.Utils
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.activity.AppInfoActivity
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tornebex.common.data.bean.HwMarketData
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.startLocation
import com.tornebex.common.ui.adapter.CustomFragmentStateAdapter
import com.tornebex.common.ui.views.rows
import com.tornebex.common.utils.umeng.UMPlatform
import com.welsalix.fly.http.FlyHttp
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/** A geocoder that knows one place, so a fix can be turned into an address here. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { locality = "北京市" })
}

class Page : Fragment() {
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?) =
        FrameLayout(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class CommonUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var server: GameServer? = null

    init {
        Utils.init(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server?.stop()
    }

    private fun startServer() = GameServer().start().also {
        server = it
        System.setProperty(FlyHttp.SERVER_PROPERTY, it.baseUrl)
    }

    /** Runs the main looper until [done], for at most five seconds of real time. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun countDownTicksEachSecondDownToZeroThenFinishes() {
        val events = mutableListOf<String>()
        val timer = CountDownTimer().apply { setTime(1) }
        timer.start {
            setStartListener { events += "start" }
            setTickListener { events += "tick$it" }
            setFinishListener { events += "finish" }
        }
        runUntil { "finish" in events }
        assertEquals(listOf("start", "tick1", "tick0", "finish"), events)
    }

    @Test
    fun refreshTasksRunOnTheirIntervalUntilThePageGoes() {
        val page = Robolectric.buildActivity(AppInfoActivity::class.java).setup()
        var users = 0
        var ads = 0
        with(RefreshTaskHelper) {
            // the native-ad task waits for the immersive bar, which is off
            page.get().refreshNativeAdTask(1) { ads++ }
            page.get().refreshUserInfoTask(1) { users++ }
        }
        runUntil { users == 1 }
        page.destroy()
        Thread.sleep(1200)
        looper.idle()
        assertEquals(1, users)
        assertEquals(0, ads)
    }

    @Test
    fun refreshLayoutFinishesThenCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity).apply { addView(FrameLayout(activity)) }
        activity.setContentView(layout)
        var refreshed = 0
        RefreshUtils.createBuilder(layout).setEnableRefresh(true).build { it.setOnRefresh { refreshed++ } }

        layout.autoRefresh()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(1, refreshed)
        assertEquals(RefreshState.None, layout.state)
    }

    @Test
    fun deviceIdIsMadeOnceAndKept() {
        val id = DeviceIdManager.getDeviceId()
        assertTrue(id.isNotBlank())
        assertEquals(id, DeviceIdManager.getDeviceId())
        DeviceIdManager.createNewDeviceId()
        assertTrue(Regex("[0-9a-f]{32}").matches(DeviceIdManager.getDeviceId()))
        assertEquals("", DeviceInfo.getDeviceId())
        assertFalse(DeviceInfo.isHarmonyOs())
    }

    @Test
    fun locationAsksForTheServiceThenGivesTheFixAndItsPlace() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        val events = mutableListOf<String>()
        val callbacks: LocationCallbacks.() -> Unit = {
            onLocationStart { events += "start" }
            onLocationFailed { events += it }
            onLocationSuccess { location, address -> events += "${location.latitude} ${address?.locality}" }
        }
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        activity.startLocation(callback = callbacks)
        runUntil { events.isNotEmpty() }
        assertEquals(listOf("请打开手机的定位服务"), events)

        events.clear()
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 }
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { manager.setLastKnownLocation(it, fix) }
        activity.startLocation(callback = callbacks)
        runUntil { events.size == 2 }
        assertEquals(listOf("start", "39.9 北京市"), events)

        // With no fix kept and the network provider off, it listens to GPS
        events.clear()
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { manager.setLastKnownLocation(it, null) }
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        activity.startLocation(callback = callbacks)
        runUntil { manager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        manager.simulateLocation(fix)
        runUntil { events.size == 2 }
        assertEquals(listOf("start", "39.9 北京市"), events)
    }

    @Test
    fun deniedPermissionLeadsThroughTheDialogToSettingsAndBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result = ""
        PermissionHelper.with(activity).addPermissions(Manifest.permission.CAMERA).onForwardToSettings { true }
            .request { granted, denied, all, _ -> result = "$granted $denied $all" }
        fun asking() = activity.supportFragmentManager.fragments.filterIsInstance<XXPermissions.RequestFragment>().last()

        asking().onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("使用该功能需要相机权限，请前往设置页开启", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        asking().onActivityResult(2, Activity.RESULT_OK, null)
        assertEquals("[android.permission.CAMERA] [] true", result)
        assertFalse(PermissionHelper.requesting)
    }

    @Test
    fun umengSignInReportsTheMissingApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        UMConfig.init("app-key", "test")
        UMConfig.configPlatform(UMPlatform.WECHAT, "wx-app", "secret")
        assertFalse(UMConfig.isAppInstalled(UMPlatform.WECHAT))
        UMConfig.doOauthVerify(activity, UMPlatform.WECHAT) {
            setOnStart { events += "start $this" }
            setOnError { _, _ -> events += "error $this" }
        }
        assertEquals(listOf("start WEIXIN", "error WEIXIN"), events)
    }

    @Test
    fun storeSearchFindsTheAppByPackage() {
        startServer()
        val found = mutableListOf<HwMarketData?>()
        NetUtils.getAppInfoByHwMarket("Gem Dungeon", "com.example.gemdungeon") { found += it }
        NetUtils.getAppInfoByHwMarket("Gem Dungeon", "com.example.other") { found += it }
        runUntil { found.size == 2 }
        assertEquals(setOf("com.example.gemdungeon", null), found.map { it?.packageName }.toSet())
    }

    @Test
    fun reportsCountEachActionAndEquipIsSentOnce() {
        val server = startServer()
        val results = mutableListOf<ResultResponse>()
        repeat(2) {
            CommonReportHelper.reportAction("https://stats.example/report/action", CommonReportHelper.REWARD_SHOW, "n1", "s1", "p1") { results += it }
            runUntil { results.size == it + 1 }
        }
        val (first, second) = server.statReports.map { it["number"]!!.toInt() }
        assertEquals(first + 1, second)

        AppCache.umOaid = "oaid-1"
        val failed = mutableListOf<ResultResponse>()
        CommonReportHelper.uploadEquip("https://stats.example/report/none") { failed += it }
        runUntil { failed.isNotEmpty() }
        assertFalse(failed.single().isSuccess)
        CommonReportHelper.uploadEquip("https://stats.example/report/equip") { results += it }
        runUntil { results.size == 3 }
        CommonReportHelper.uploadEquip("https://stats.example/report/equip") { results += it }
        assertTrue(results.all { it.isSuccess })
        assertEquals(listOf("action", "action", "equip"), server.statReports.map { it["kind"] })
        assertEquals("oaid-1", server.statReports.last()["oaid"])
    }

    @Test
    fun swipedRowOpensToItsButtonsWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = rows(3, 100) }
        list.addOnItemTouchListener(ItemSlideHelper(activity, object : ItemSlideHelper.ChildFinder {
            override fun findChildViewUnder(x: Float, y: Float) = list.findChildViewUnder(x, y)
            override fun getChildViewHolder(childView: android.view.View?) = list.getChildViewHolder(childView!!)
            override fun getItemWidth(holder: RecyclerView.ViewHolder?) = 120
        }))
        activity.setContentView(list)
        looper.idle()
        val start = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 150f)
            .forEachIndexed { i, (action, x) -> list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100L, action, x, 50f, 0)) }
        looper.idleFor(Duration.ofMillis(300))

        assertEquals(120, list.getChildAt(0).scrollX)
        assertEquals(0, list.getChildAt(1).scrollX)
    }

    @Test
    fun pagerScrollsSmoothlyToThePageAskedAndAdapterDropsReplacedPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        val old = listOf(Page(), Page(), Page())
        val created = mutableListOf<Int>()
        val adapter = CustomFragmentStateAdapter(host, pager, old.toMutableList(), 2, object : CustomFragmentStateAdapter.FragmentCallback {
            override fun onFragmentCreated(fragment: Fragment, position: Int) { created += position }
        })
        looper.idle()

        PageSmoothScroller(pager).smoothScrollTo(2, 300)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(0, 1, 2), created.sorted())

        adapter.setFragments(mutableListOf(Page()))
        looper.idle()
        assertTrue(old.none { it.isAdded })
    }
}
