/*
 * Checks the UnifiedBannerAD and HybridAD wrappers when their delegate is not available at once.
 * GDTAdSdk.init installs the ExampleGdtPlugin factory, and calls made before that factory hands
 * over a delegate are held back. Idling the main looper delivers the delegate, and the held calls
 * then replay on it in order, carrying the app id, position id and refresh setting. plugin() reads
 * the factory back so the test can inspect the delegates it created.
 */
package com.qq.e.ads.banner2

import android.app.Activity
import android.os.Looper
import com.qq.e.ads.hybrid.HybridAD
import com.qq.e.ads.hybrid.HybridADListener
import com.qq.e.ads.hybrid.HybridADSetting
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.plugin.ExampleGdtPlugin
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GdtAdWrappersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun plugin() = GDTAdSdk.getPOFactory() as ExampleGdtPlugin

    @Test
    fun bannerQueuedBeforeItsDelegateIsLoadedOnceItArrives() {
        GDTAdSdk.init(activity, "app-1")
        val events = mutableListOf<String>()
        val listener = object : UnifiedBannerADListener {
            override fun onNoAD(error: AdError) { events += "noAD ${error.errorCode}" }
            override fun onADReceive() { events += "receive" }
            override fun onADExposure() { events += "exposure" }
            override fun onADClicked() { events += "click" }
            override fun onADClosed() { events += "close" }
        }
        val ad = UnifiedBannerAD(activity, UnifiedBannerView(activity), "pos-1", listener)
        // The refresh setting and both loads come before any delegate exists, so no listener event
        // fires yet.
        ad.setRefresh2(45)
        ad.loadAD()
        ad.loadAD()
        assertTrue(events.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()

        val banner = plugin().delegates.single() as ExampleGdtPlugin.Banner
        assertEquals("app-1", banner.appId)
        assertEquals("pos-1", banner.posId)
        assertEquals(45, banner.refresh)
        // Each held load was replayed, so the delegate fetched twice and the listener saw receive
        // and exposure twice, in load order.
        assertEquals(2, banner.fetches)
        assertEquals(listOf("receive", "exposure", "receive", "exposure"), events)

        // once the delegate is there a load goes straight to it, once
        ad.loadAD()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the delegate exists, a load goes straight to it without repeating the earlier ones:
        // two fetches become three.
        assertEquals(3, banner.fetches)
        assertEquals("gdt", ad.adNetWorkName)
    }

    @Test
    fun hybridPageAskedBeforeItsDelegateLoadsWhenItArrives() {
        GDTAdSdk.init(activity, "app-1")
        // The latch waits up to five seconds for onLoadFinished, whichever thread calls it.
        val finished = CountDownLatch(1)
        val ad = HybridAD(activity, HybridADSetting(), object : HybridADListener {
            override fun onError(error: AdError) {}
            override fun onLoadFinished() { finished.countDown() }
        })
        ad.loadUrl("https://h5.example/page")

        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(finished.await(5, TimeUnit.SECONDS))
        val page = plugin().delegates.single() as ExampleGdtPlugin.Hybrid
        // The URL asked for before the delegate existed reaches it exactly once.
        assertEquals(listOf("https://h5.example/page"), page.urls)
    }
}
