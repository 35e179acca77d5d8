/*
 * Exercises RewardAgainManager's offer of a second rewarded ad once the first ad's reward is
 * verified. It covers three paths: the offer dialog inside a live activity, the per-unit daily
 * show count kept in shared preferences, and GMRewardAgainDialogActivity, which opens when no
 * activity is attached. setUp registers one offer text item and one rule for "unit-1" before each
 * test. Every manager records the origin and again callbacks into the same events list, so the
 * assertions can check the full callback order.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.bytedance.ad.sdk.ad_mediation_sdk.R
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.AdSlot
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import mediation.core.internal.base.AppContextHolder
import mediation.core.internal.base.reward.RewardAdLoader
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardAgainManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    /**
     * The rule's id "ra1" ties it to the offer item parsed in setUp, whose ra_id is the same.
     */
    private val rule = RewardAgainRule("ra1", 1, 2.5)

    /**
     * Each callback appends "<who> <name>", so the origin and again listeners interleave in one
     * list in call order.
     */
    private fun listener(who: String) = object : GMRewardedAdListener {
        override fun onRewardedAdShow() { events += "$who show" }
        override fun onRewardedAdShowFail(adError: AdError) { events += "$who showFail" }
        override fun onRewardClick() { events += "$who click" }
        override fun onRewardVerify(rewardItem: RewardItem) { events += "$who verify" }
        override fun onRewardedAdClosed() { events += "$who closed" }
        override fun onVideoComplete() { events += "$who complete" }
        override fun onVideoError() { events += "$who videoError" }
        override fun onSkippedVideo() { events += "$who skipped" }
    }

    /**
     * markRewardVerified is applied on construction, so every test starts from a first ad whose
     * reward is already verified.
     */
    private fun manager() = RewardAgainManager(app, AdSlot("unit-1"), GMAdSlotRewardVideo(),
        listener("origin"), listener("again")).apply { markRewardVerified() }

    /**
     * This preferences file holds the per-day show counts under "ra_show_count"; the daily-count
     * test seeds it and reads it back directly.
     */
    private fun prefs() = app.getSharedPreferences("tt_mediation_sdk", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        AppContextHolder.init(app)
        RewardAgainManager.parseRewardAgainItems(JSONArray().put(JSONObject()
            .put("ra_id", "ra1").put("title", "Watch one more?").put("btn_ok", "Yes").put("btn_cancel", "No")))
        RewardAgainManager.addRule("unit-1", rule)
    }

    @Test
    fun offerAcceptedInTheDialogLoadsAndShowsTheSecondAdOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = manager()
        manager.attachActivity(activity, emptyMap())

        manager.showRewardAgainDialog(rule, "first-ad")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Watch one more?", dialog.findViewById<TextView>(R.id.ra_title).text.toString())
        dialog.findViewById<TextView>(R.id.ra_btn_ok).performClick()
        // Advancing the main looper by RewardAdLoader.LOAD_MILLIS lets the second ad's load finish
        // and its show run inside the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardAdLoader.LOAD_MILLIS))

        // All of the second ad's callbacks arrive first; the origin listener's closed comes last,
        // after the again ad has finished.
        assertEquals(listOf("again show", "again verify", "again complete", "origin closed"), events)
        assertEquals(1, RewardAgainManager.getShowCount("unit-1"))
        // the rule allows one a day
        assertEquals(2, manager.canShowRewardAgain(AdSlot("unit-1"), rule))
    }

    @Test
    fun dailyCountStartsAfreshOnANewDayAndDropsTheOldOnes() {
        // Seeds a count of 5 under an old day's key; the check returns 0, so a stale day's entry
        // is not counted for today.
        prefs().edit().putString("ra_show_count", """{"01-01-2000":{"unit-1":5}}""").commit()
        assertEquals(0, manager().canShowRewardAgain(AdSlot("unit-1"), rule))

        RewardAgainManager.incrementShowCount("unit-1")

        // After one increment, the stored JSON holds only today's key, so the write drops every
        // older day.
        val stored = JSONObject(prefs().getString("ra_show_count", null)!!)
        assertEquals(listOf(RewardAgainManager.getTodayKey()), stored.keys().asSequence().toList())
        assertEquals(1, RewardAgainManager.getShowCount("unit-1"))
    }

    @Test
    fun withoutALiveActivityTheOfferOpensItsOwnActivity() {
        // No attachActivity call here, so the manager has no live activity and must start its own
        // activity for the offer.
        manager().showRewardAgainDialog(rule, "first-ad")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GMRewardAgainDialogActivity::class.java.name, intent.component!!.className)
        // The activity is built from the started intent, so its layout reads the texts of the
        // offer item parsed in setUp.
        val offer = Robolectric.buildActivity(GMRewardAgainDialogActivity::class.java, intent).setup().get()
        assertEquals("No", offer.findViewById<TextView>(R.id.ra_btn_cancel).text.toString())
        offer.findViewById<TextView>(R.id.ra_btn_cancel).performClick()

        // Cancelling reports only the origin close, and no second ad is loaded.
        assertEquals(listOf("origin closed"), events)
        assertEquals(true, offer.isFinishing)
        // After a cancel, the shared dialog state keeps no confirm action.
        assertNull(RewardAgainManager.getDialogState().onConfirm)
    }
}
