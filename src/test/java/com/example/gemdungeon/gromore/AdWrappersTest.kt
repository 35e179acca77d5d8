/*
 * Exercises the app's banner, rewarded, splash and coin-dialog native ad wrappers over the
 * mediation SDK, and checks the analytics events AppLog posts to a local GameServer. setUp points
 * FlyHttp at the server, fills Configurator and AdConfig with the ids, and runs the GroMore and
 * AppLog initialisers on a fresh activity whose content is container. Tests move looper time with
 * idle and wait in real time for the server's traffic. tearDown clears AppLog's engine, turns the
 * ad flags off and stops the server.
 */
package com.example.gemdungeon.gromore

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import com.bytedance.applog.AppLog
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.example.gemdungeon.R
import com.example.gemdungeon.config.Configurator
import com.example.gemdungeon.gromore.banner.AdBannerUtils
import com.example.gemdungeon.gromore.reward.AdRewardUtils
import com.example.gemdungeon.gromore.splash.AdSplashUtils
import com.example.gemdungeon.server.GameServer
import com.example.gemdungeon.ui.base.AppInitializer
import com.example.gemdungeon.utils.DialogHelper
import com.tornebex.common.utils.UMConfig
import com.welsalix.fly.http.FlyHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's ad wrappers over the GroMore stand-in, with the SDKs started as the launch starts them
 * and the analytics SDK reporting to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AdWrappersTest {
    /**
     * A field initialiser, so each test instance starts its own server; tearDown stops it.
     */
    private val server = GameServer().start()
    /**
     * The wrappers' callbacks in call order.
     */
    private val calls = mutableListOf<String>()
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        System.setProperty(FlyHttp.SERVER_PROPERTY, server.baseUrl)
        // markReady comes after all the ids are set, before any initialiser reads them.
        Configurator.getInstance.setRangersAppId("10001").setChannel("test").setUmAppKey("um-key").setAliAppKey("ali-key").markReady()
        AdConfig.setAppId("5000001")
        AdConfig.setAppSecret("Gem Dungeon")
        AdConfig.setBannerId("947000001")
        AdConfig.setRewardId("945000001")
        AdConfig.setSplashId("887000001")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
        // GroMore and AppLog are initialised with the ids above, in the same way for every test.
        AppInitializer.initGroMore(activity)
        AppInitializer.initAppLog(activity)
    }

    @After
    fun tearDown() {
        // the SDK is started once per process; the next test starts it afresh
        AppLog::class.java.getDeclaredField("engine").apply { isAccessible = true }.set(null, null)
        // The coin-dialog test turns these flags on, so they are reset to off after every test.
        AdConfig.setAdEnabled(false)
        AdConfig.setNativeEnabled(false)
        System.clearProperty(FlyHttp.SERVER_PROPERTY)
        server.stop()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The custom events AppLog posted to the server, as "name:ad_type", once [expected] are all there. */
    private fun postedEvents(vararg expected: String): List<String> {
        // Waits up to 10 s of real time. Each round flushes AppLog, waits 50 ms, copies the
        // server's batches under its lock, and flattens each batch's event_v3 array. The result is
        // returned even if some expected events are missing, so callers assert on it themselves.
        // For example, event "ad_show" with params.ad_type "AD_BANNER" becomes
        // "ad_show:AD_BANNER", and an event without params becomes "ad_show:null".
        val end = System.currentTimeMillis() + 10_000
        var events: List<String>
        do {
            AppLog.flush()
            Thread.sleep(50)
            // The server thread appends to appLogs concurrently, so the list is copied while
            // holding the server's lock.
            events = synchronized(server) { server.appLogs.toList() }
                .flatMap { batch -> batch.getAsJsonArray("event_v3")?.toList().orEmpty() }
                .map { it.asJsonObject }
                .map { it["event"].asString + ":" + it.getAsJsonObject("params")?.get("ad_type")?.asString }
        } while (!events.containsAll(expected.toList()) && System.currentTimeMillis() < end)
        return events
    }

    @Test
    fun initStartsGroMoreWithTheGameIdsAndAppLogReportsTheFirstPageToTheServer() {
        // the rest of the launch's start, off the main thread as LaunchActivity runs it
        val app = activity.application
        // The remaining initialisers run on a separate thread, which is joined, so all of them
        // have finished before the assertions.
        Thread {
            AppInitializer.initUmeng(activity)
            AppInitializer.initSecurityDevice(activity)
            AppInitializer.initDialogX(activity)
            AppInitializer.initUpdate(app)
            AppInitializer.initOaid(app)
        }.apply { start() }.join()
        assertTrue(UMConfig.isInitialized())

        assertEquals("5000001", GMMediationAdSdk.getConfig().appId)
        assertEquals("Gem Dungeon", GMMediationAdSdk.getConfig().appName)

        // onPause ends the activity's page visit, and flush sends the batch whose page list the
        // assertions read.
        AppLog.onPause(activity)
        AppLog.flush()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 s of real time for the first batch to reach the server.
        while (synchronized(server) { server.appLogs.isEmpty() } && System.currentTimeMillis() < end) Thread.sleep(50)

        // The device was registered exactly once.
        assertEquals(1, server.requestsTo("/service/2/device_register/").size)
        val batch = synchronized(server) { server.appLogs.first() }
        assertEquals("10001", batch.getAsJsonObject("header")["aid"].asString)
        assertEquals("test", batch.getAsJsonObject("header")["channel"].asString)
        val pages = batch.getAsJsonArray("page").map { it.asJsonObject["page_key"].asString }
        assertTrue(pages.contains(Activity::class.java.name))
    }

    @Test
    fun bannerLoadsShowsInItsContainerAndReportsShowAndClick() {
        val banner = AdBannerUtils()
        banner.setListeners(clickListener = { calls += "click" }, showListener = { calls += "show" })
        // The load callback shows the banner into container straight away.
        banner.load(activity, { calls += "fail" }, { calls += "loaded"; banner.show(container) })
        // Asking again once a load has started does not add a second "loaded", as the next
        // assertion shows.
        banner.loadIfNotReady()
        idle(500)

        assertEquals(listOf("loaded", "show"), calls)
        val view = container.getChildAt(0)
        // The child placed in container is the SDK's own banner view.
        assertEquals(banner.bannerAd?.getBannerAd()?.bannerView, view)
        view.performClick()
        assertEquals(listOf("loaded", "show", "click"), calls)
        // Waits until both the show and the click have reached the server.
        val events = postedEvents("ad_show:AD_BANNER", "ad_click:AD_BANNER")
        assertTrue(events.toString(), events.containsAll(listOf("ad_show:AD_BANNER", "ad_click:AD_BANNER")))
    }

    @Test
    fun rewardedAdLoadsShowsRewardsAndClosesInOrder() {
        val reward = AdRewardUtils()
        reward.initListeners(
            showListener = { calls += "show" },
            clickListener = { calls += "click" },
            closeListener = { calls += "close" },
            completeListener = { calls += "complete" },
            verifyListener = { calls += "reward ${it.adnName} ${it.preEcpm}" }
        )
        reward.initLoader(activity, loadSuccessCallback = { calls += "loaded" })
        reward.loadAdIfNeeded()
        idle(500)
        assertTrue(reward.isAdReady())

        reward.showAd(activity)
        idle(100)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The last child of the content view is the rewarded ad's overlay; tapping it records the
        // click.
        content.getChildAt(content.childCount - 1).performClick()
        // 5000 ms lets the ad play out. The reward callback reports the network name and the price
        // with two decimals, then complete and close follow.
        idle(5000)

        assertEquals(listOf("loaded", "show", "click", "reward pangle 100.00", "complete", "close"), calls)
        // After the close, the overlay is gone and only the container remains.
        assertEquals(1, content.childCount)
        // The shown ad is used up, so the wrapper is not ready until it loads again.
        assertTrue(!reward.isAdReady())
    }

    @Test
    fun aRewardedLoadAskedForBeforeTheLoaderExistsDoesNotBlockLaterLoads() {
        val reward = AdRewardUtils()
        // A load asked for before the loader exists must not leave the wrapper stuck: the load
        // started by showAd below still completes.
        reward.loadAdIfNeeded()
        reward.initLoader(activity, loadSuccessCallback = { calls += "loaded" })
        // not ready yet: showing only starts the load
        reward.showAd(activity)
        idle(500)

        // Exactly one load callback, and the ad is ready.
        assertEquals(listOf("loaded"), calls)
        assertTrue(reward.isAdReady())
    }

    @Test
    fun theCoinDialogShowsTheNativeAdWhenAdConfigEnablesIt() {
        AdConfig.setAdEnabled(true)
        AdConfig.setNativeEnabled(true)
        AdConfig.setNativeId("948000001")
        AppInitializer.initDialogX(activity)
        DialogHelper.showCoinDialog(activity, "恭喜你获得金币")
        idle(500)

        val native = activity.window.decorView.findViewById<ViewGroup>(R.id.coin_native)
        assertEquals(View.VISIBLE, native.visibility)
        val ad = native.getChildAt(0) as ViewGroup
        // The native ad view's first text starts with the ad label.
        assertTrue((ad.getChildAt(0) as TextView).text.startsWith("广告"))
        // The native ad's show is reported to the server with its own ad_type.
        assertTrue(postedEvents("ad_show:AD_信息流").contains("ad_show:AD_信息流"))
    }

    @Test
    fun splashShowsInTheContainerThenHandsOn() {
        val splash = AdSplashUtils()
        splash.setListener(loaded = { calls += "show" }, completed = { calls += "completed" }, dismiss = { calls += "skip" })
        // The load callback shows the splash into container.
        splash.initAd(activity, 0, { calls += "load fail" }, { calls += "loaded"; splash.show(container) })
        splash.loadAd()
        idle(500)
        assertEquals(listOf("loaded", "show"), calls)
        assertEquals(1, container.childCount)

        // 3500 more ms lets the splash finish: the completed callback runs, the view is removed,
        // and the dismiss callback is not called.
        idle(3500)
        assertEquals(listOf("loaded", "show", "completed"), calls)
        assertEquals(0, container.childCount)
    }
}
