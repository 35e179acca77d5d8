/*
 * Drives UnityBridge end to end against an HttpServer on the loopback address. Each request's path
 * and JSON body go into a queue; the server answers device registration with ids and the settings
 * call with one config value. The test sets UnityPlayer.currentActivity, initialises the bridge
 * with the server's URL, tracks one event, pauses the activity and flushes. It then reads the
 * requests in the order they must arrive. stop() undoes the server, the activity and AppLog's
 * static engine.
 */
package com.bytedance.applog.game

import android.app.Activity
import android.os.Looper
import com.bytedance.applog.AppLog
import com.sun.net.httpserver.HttpServer
import com.unity3d.player.UnityPlayer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Plays the game engine's part: the engine sets its activity on UnityPlayer and calls the bridge;
 * the SDK registers the device with a loopback server and posts the session, the page and the
 * event there.
 */
@RunWith(RobolectricTestRunner::class)
class UnityBridgeTest {
    private val requests = LinkedBlockingQueue<Pair<String, JSONObject>>()
    /**
     * Port 0 lets the system pick a free port, read later through server.address.port. A backlog
     * of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            requests.put(exchange.requestURI.path to body)
            // Only these two paths get content: device_id, install_id and ssid for registration,
            // and coins_per_ad for settings. Every other path gets an empty object.
            val answer = when (exchange.requestURI.path) {
                "/service/2/device_register/" -> """{"device_id":"7001","install_id":"8001","ssid":"s-1"}"""
                "/service/2/log_settings/" -> """{"coins_per_ad":5}"""
                else -> "{}"
            }.toByteArray()
            // The length is declared before the body is written, so the full answer must follow.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
        UnityPlayer.currentActivity = null
        // the SDK is started once per process; the next test's process starts it afresh
        AppLog::class.java.getDeclaredField("engine").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Waits up to 10 s for the next request. On timeout poll returns null, and !! fails the test
     * instead of letting it hang.
     */
    private fun nextRequest(): Pair<String, JSONObject> = requests.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun engineStartsTheSdkAndTheEventReachesTheServerWithItsHeader() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnityPlayer.currentActivity = activity

        val bridge = UnityBridge()
        // Passes app id 10001, channel game_channel, three flags off, and the local server's URL.
        bridge.init("10001", "game_channel", false, false, false, "http://127.0.0.1:${server.address.port}")
        bridge.trackEvent("level_up", """{"level":3}""")
        // Pausing ends the page that resume started and gives it a duration; flush then sends what
        // is queued.
        AppLog.onPause(activity)
        bridge.flush()

        // Registration comes first, then settings, then the log batch, so the ids from the first
        // answer can appear in the batch header.
        assertEquals("/service/2/device_register/", nextRequest().first)
        assertEquals("/service/2/log_settings/", nextRequest().first)
        val (path, log) = nextRequest()
        assertEquals("/service/2/app_log/", path)
        val header = log.getJSONObject("header")
        assertEquals("10001", header.getString("aid"))
        assertEquals("game_channel", header.getString("channel"))
        // bd_did and install_id are the registration answer's 7001 and 8001.
        assertEquals("7001", header.getString("bd_did"))
        assertEquals("8001", header.getString("install_id"))

        val launch = log.getJSONArray("launch").getJSONObject(0)
        val pages = log.getJSONArray("page")
        // There are two page records: the resume entry, and the ended entry carrying a duration
        // and the activity's class name as key.
        assertEquals(2, pages.length())
        assertTrue(pages.getJSONObject(0).getBoolean("is_resume"))
        val ended = pages.getJSONObject(1)
        assertEquals(Activity::class.java.name, ended.getString("page_key"))
        assertTrue(ended.getLong("duration") >= 0)
        val event = log.getJSONArray("event_v3").getJSONObject(0)
        assertEquals("level_up", event.getString("event"))
        assertEquals(3, event.getJSONObject("params").getInt("level"))
        // The event carries the same session id as the launch.
        assertEquals(launch.getString("session_id"), event.getString("session_id"))

        // Idling the main looper lets work posted there run before the bridge's getters are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7001", bridge.getDeviceId())
        assertEquals(launch.getString("session_id"), bridge.getSessionId())
        // coins_per_ad was the number 5 in the settings answer and comes back as the string "5",
        // not the default "0".
        assertEquals("5", bridge.getConfigValue("coins_per_ad", "0"))
    }
}
