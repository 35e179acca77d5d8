/*
 * Checks GdtNativeLoader against ExampleGdtPlugin, which GDTAdSdk.getPOFactory() returns and which
 * records each ad object it creates. slot() fakes the mediation slot values, loaded ads and
 * failures arrive through callback, and events() reads what each loaded AdBridge reported. One
 * test loads express ads and checks how slot values are translated. The other loads a self-render
 * ad with bid markup before the SDK has finished starting.
 */
package com.bytedance.msdk.adapter.gdt

import android.os.Looper
import com.bykv.vk.openvk.api.proto.Bridge
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.plugin.ExampleGdtPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GdtNativeLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val loaded = mutableListOf<Bridge>()
    private val failures = mutableListOf<String>()
    private val callback = object : MediationAdLoaderImpl.Callback {
        override fun onAdLoaded(ads: List<Bridge>) { loaded += ads }
        // A failure is kept as its code and message joined by a space.
        override fun onAdFailed(code: Int, message: String) { failures += "$code $message" }
    }

    /**
     * policy and video are untyped, just as the slot interface returns them.
     */
    private fun slot(express: Boolean, count: Int, width: Float = 0f, policy: Any? = null, video: Any? = null) =
        object : MediationAdSlotValueSet {
            override fun getExpressWidth() = width
            override fun getADNId() = "slot-9"
            override fun getGdtMaxVideoDuration() = 30
            override fun getGdtMinVideoDuration() = 0
            override fun getGdtVideoOption() = video
            override fun getGdtDownAPPConfirmPolicy() = policy
            override fun getAdCount() = count
            override fun isExpress() = express
            override fun getGdtNativeLogoParams(): Any? = null
        }

    private fun events() = loaded.map { (it as MediationAdLoaderImpl.AdBridge).events }

    @Test
    fun expressAdsLoadRenderAndReportBack() {
        GDTAdSdk.init(context, "app-1")
        // Idling after init lets the SDK finish starting before the load.
        shadowOf(Looper.getMainLooper()).idle()
        val option = GMAdSlotGDTOption(1, false, true, false, true)

        GdtNativeLoader().load(context, "slot-9", null, slot(true, 2, 320.7f, 1, option), callback)
        shadowOf(Looper.getMainLooper()).idle()

        // Two ads were asked for, and each reports render_success.
        assertEquals(listOf(listOf("render_success"), listOf("render_success")), events())
        val express = (GDTAdSdk.getPOFactory() as ExampleGdtPlugin).delegates.single() as ExampleGdtPlugin.Express
        // 320.7 is cut to 320, not rounded to 321.
        assertEquals(320, express.size.width)
        // A policy value of 1 gives NOConfirm.
        assertEquals(DownAPPConfirmPolicy.NOConfirm, express.policy)
        // The video option reaches the express ad as auto-play policy 1 and not muted, with the
        // slot's 30 as maximum duration.
        assertEquals(1, express.videoOption.autoPlayPolicy)
        assertEquals(false, express.videoOption.autoPlayMuted)
        assertEquals(30, express.maxVideoDuration)
        // A single load call asks for both ads.
        assertEquals(listOf(2), express.loads)
    }

    @Test
    fun biddenSelfRenderAdAskedBeforeThePluginGoesToItsSlot() {
        // There is no idle here, so the load is asked while the SDK's start is still queued on the
        // main looper.
        GDTAdSdk.init(context, "app-1")

        GdtNativeLoader().load(context, "slot-7", "bid-markup", slot(false, 1), callback)
        shadowOf(Looper.getMainLooper()).idle()

        val native = (GDTAdSdk.getPOFactory() as ExampleGdtPlugin).delegates.single() as ExampleGdtPlugin.Native
        // The plugin records the slot id passed to load and the bid markup in these two fields.
        assertEquals(listOf("slot-7", "bid-markup"), listOf(native.appId, native.posId))
        // A null policy gives Default.
        assertEquals(DownAPPConfirmPolicy.Default, native.policy)
        assertEquals(listOf(1), native.loads)
        // A self-render ad reports material rather than a render event.
        assertEquals(listOf(listOf("material")), events())
        assertEquals(emptyList<String>(), failures)
    }
}
