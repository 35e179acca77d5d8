/*
 * Builds one engine per app id. receive, flush and the open-page state share the instance lock,
 * while network work runs on the single sender thread. A batch that no url accepts goes back to
 * the front of the queue and waits for the next flush.
 */
package com.bytedance.bdtracker

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.applog.ApiUrls
import com.bytedance.applog.AppLogApi
import com.bytedance.applog.event.EventBuilder
import com.bytedance.applog.log.DefaultLogger
import com.bytedance.applog.log.Logger2
import com.bytedance.applog.log.SdkInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.lang.reflect.Proxy

/**
 * The AppLog engine for one app id. Page resumes and pauses and custom events go through
 * [SessionManager] and [EventFilter] into a queue; [flush] posts the queue with the common header
 * on a worker thread: first the device register and settings requests while the server has given
 * no device id, then the app log request to the first of [ApiUrls.appLogUrls] that answers.
 * The common header and the local device id are kept in a [PrefsCache].
 *
 * It stands for [AppLogApi] where SessionManager takes one; the members nothing calls answer with
 * an UnsupportedOperationException.
 */
class AppConfig3(context: Context, @JvmField val config: com.bytedance.applog.AppConfig) :
    AppLogApi by unsupported() {

    /**
     * Application context, so the engine does not hold on to an activity.
     */
    private val context: Context = context.applicationContext
    @JvmField val appId: String = config.appId
    /**
     * A var, read by receive on every event.
     */
    @JvmField var batchSize: Int = config.batchSize
    @JvmField val logger: Logger2 = DefaultLogger().also { it.setAppId(config.appId) }
    /**
     * Set once; AppLog.setAppLogUrl changes the urls inside this object instead of swapping it.
     */
    @JvmField val urls: ApiUrls = config.urls ?: ApiUrls.fromBaseUrl(ApiUrls.DEFAULT_BASE_URL, null)

    /**
     * The order matters: each helper takes the ones made before it, and appContext gets this
     * engine while it is still being built.
     */
    private val store = DeviceStore(this.context, config)
    private val utils = JsonUtils(this.context, store)
    private val appContext = AppContext(this.context, store, utils, this)
    @JvmField val sessions = SessionManager(appContext)
    /**
     * The keys carry the app id, so engines with different ids keep separate headers and device
     * ids.
     */
    private val cache = PrefsCache(this.context, "applog_header_$appId", "applog_did_$appId")
    private val headerParts: List<BaseHeaderProvider> =
        listOf(ServerIdHeader(this.context, store, utils), OaidCollector(this.context, store))
    private val host = AppConfig().also {
        it.appId = appId
        it.logger = logger
        it.owner = this
        // Only the host has the owner check on; page events keep the default false.
        it.ownerCheckEnabled = true
    }
    private val filter = EventFilter(host)
    private val pending = ArrayList<Event>()
    /**
     * One thread, so batches and profile posts go out one at a time in the order they were
     * submitted.
     */
    private val sender: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The page between onActivityResumed and pause; both fields are null when no page is open and
     * are guarded by the instance lock.
     */
    private var resumedPage: AppConfig? = null
    private var pageTimer: DurationTimer? = null

    /** The device id made on this device, kept until the app data is cleared. */
    val localDeviceId: String = cache.getOrLoad("device_id") { UUID.randomUUID().toString() }

    fun isOwnerEnabled(): Boolean = config.isEnabled

    override fun getAppId(): String = appId

    /** The server's device id once registered, else the local one. */
    override fun getDid(): String = store.prefs.getString("bd_did", null)?.takeIf { DbNames.isValidId(it) } ?: localDeviceId

    override fun getInstallId(): String? = store.prefs.getString("install_id", null)

    override fun getSessionId(): String? = sessions.sessionId

    fun getSsid(): String? = utils.ssid

    override fun getAbSdkVersion(): String? = utils.abSdkVersion

    override fun getUserUniqueId(): String? = utils.userUniqueId

    override fun setUserUniqueId(uniqueId: String?) {
        // A null id removes the stored one.
        store.prefs.edit().putString("user_unique_id", uniqueId).apply()
    }

    override fun getEventBuilder(event: String): EventBuilder = EventBuilder(host).setEventName(event)

    override fun trackEvent(eventName: String, params: JSONObject?) {
        val builder = getEventBuilder(eventName)
        // Each top-level key is copied as is; null params track the event with none.
        params?.keys()?.forEach { builder.putParam(it, params.opt(it)) }
        builder.track()
    }

    override fun onEventV3(event: String, params: JSONObject?) = trackEvent(event, params)

    override fun trackEventWithBundle(eventName: String, params: Bundle?, flags: Int) {
        val json = JSONObject()
        // Bundle values are wrapped into JSON types, and the whole set goes as text in a
        // CrashEvent.
        params?.keySet()?.forEach { json.put(it, JSONObject.wrap(params.get(it))) }
        receive(CrashEvent(appId, eventName, false, json.toString(), flags))
    }

    fun logEvent(eventName: String, params: Bundle?, flags: Int) = trackEventWithBundle(eventName, params, flags)

    /** A page comes to the front: a resume event, and its duration starts counting. */
    override fun onActivityResumed(activity: Activity) {
        val page = AppConfig()
        page.appId = appId
        page.pageName = activity.javaClass.name
        page.pageTitle = activity.title?.toString()
        // A second resume without a pause replaces the open page, and the earlier page then gets
        // no pause event.
        synchronized(this) {
            resumedPage = page
            pageTimer = DurationTimer(logger, page.pageName).also { it.resume(SystemClock.elapsedRealtime()) }
        }
        // receive takes the lock itself, so the resume event is queued after the page state is
        // set.
        receive(page)
    }

    /** The resumed page leaves: the page event with its duration. */
    override fun pause() {
        val page: AppConfig
        synchronized(this) {
            // With no open page, pause returns without an event, so a second pause sends nothing.
            val resumed = resumedPage ?: return
            // pageTimer is always set together with resumedPage, so it is not null here.
            val timer = pageTimer!!
            timer.pause(SystemClock.elapsedRealtime())
            page = AppConfig()
            page.appId = appId
            // Keeps the resume's timestamp, so both events of a page carry the same one.
            page.timestamp = resumed.timestamp
            page.pageName = resumed.pageName
            page.pageTitle = resumed.pageTitle
            page.duration = timer.totalDuration
            // The first pause while hasLaunched is false marks its page as the launch page and
            // sets the flag.
            page.isLaunchPage = !appContext.hasLaunched
            appContext.hasLaunched = true
            resumedPage = null
            pageTimer = null
        }
        AppUsageTracker.setLastPage(page)
        receive(page)
    }

    /** Runs an event through the session rules and the filter into the upload queue. */
    @Synchronized
    fun receive(event: Event) {
        event.owner = this
        // The session manager may turn one event into several or none, and each gets this engine
        // as owner before the filter sees it.
        val output = ArrayList<Event>()
        sessions.handleEvent(this, event, output)
        for (e in output) {
            e.owner = this
            if (filter.accept(e)) {
                pending.add(e)
            }
        }
        // Checked after every event, so a batchSize of 1 sends each event alone, and 0 or less
        // calls flush on every receive.
        if (pending.size >= batchSize) {
            flush()
        }
    }

    @Synchronized
    override fun flush() {
        if (pending.isEmpty()) return
        // The copy goes to the sender, so receive can keep filling pending while it is sent.
        val batch = ArrayList(pending)
        pending.clear()
        sender.execute { send(batch) }
    }

    /** The last built header, or a new one when none was built yet. */
    override fun getHeader(): JSONObject {
        val saved = cache.getString("header")
        // Before any header was built, this builds and caches one as a side effect.
        return if (saved.isNullOrEmpty()) buildHeader() else JSONObject(saved)
    }

    /** Adds the fields to every later header. */
    override fun setHeader(header: JSONObject?) {
        // Merges into the saved custom fields: a key set again takes the new value, and the others
        // stay.
        val custom = JSONObject(cache.getString("header_custom") ?: "{}")
        header?.keys()?.forEach { custom.put(it, header.opt(it)) }
        cache.putString("header_custom", custom.toString())
    }

    /** A value of the server's settings, as text when def is text; def when absent or of another type. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getConfigValue(key: String?, def: T): T? {
        // Settings come from the last successful register; until then every key gives def.
        val value = JSONObject(cache.getString("log_settings") ?: "{}").opt(key) ?: return def
        return when {
            // Example: def 0 with a stored 5 returns 5, def 0 with a stored "5" returns 0, and def
            // "x" with a stored 5 returns "5"; a null def returns the value unchecked.
            def == null || def!!::class.java.isInstance(value) -> value as T
            def is String -> value.toString() as T
            else -> def
        }
    }

    /** Sends a profile operation ("set", "update", "set_once") with its properties. */
    fun sendProfile(operation: String, properties: JSONObject) {
        // Posted at once, outside the pending queue, and not retried when it fails.
        sender.execute {
            post(urls.profileUrl, JSONObject().put("header", buildHeader()).put("operation", operation).put("properties", properties))
        }
    }

    /**
     * Built fresh on every call; custom fields from setHeader are written last, so they overwrite
     * any field of the same name.
     */
    private fun buildHeader(): JSONObject {
        val header = JSONObject()
        header.put("aid", appId)
        header.put("app_name", config.appName)
        header.put("channel", config.channel)
        header.put("app_version", utils.versionName)
        header.put("version_code", utils.versionCode)
        header.put("package", context.packageName)
        header.put("os", "Android")
        header.put("os_version", Build.VERSION.RELEASE)
        header.put("device_model", Build.MODEL)
        header.put("sdk_version", SdkInfo.VERSION_NAME)
        header.put("device_id", localDeviceId)
        header.put("user_unique_id", utils.userUniqueId)
        header.put("user_id", config.userId)
        config.customParams?.let { header.put("custom", JSONObject(it)) }
        for (part in headerParts) {
            // A part that fills nothing is only logged when it is required, and the header is used
            // anyway.
            if (!part.fill(header) && part.required) {
                logger.warnMessage("Header part {} is missing", part.pluginName)
            }
        }
        cache.getString("header_custom")?.let { custom ->
            val json = JSONObject(custom)
            json.keys().forEach { header.put(it, json.opt(it)) }
        }
        // Saved so getHeader can return the last header without rebuilding.
        cache.putString("header", header.toString())
        return header
    }

    private fun send(batch: List<Event>) {
        // Registers only while no valid server id is stored; if register fails, the batch still
        // goes with the local id in its header.
        if (!DbNames.isValidId(store.prefs.getString("bd_did", null))) {
            register()
        }
        val body = JSONObject().put("header", buildHeader())
        for (event in batch) {
            // Events are grouped under their category, e.g. all page events go in one "page"
            // array.
            val list = body.optJSONArray(event.category) ?: JSONArray().also { body.put(event.category, it) }
            list.put(event.toJson())
        }
        // any stops at the first url that returns a parsed answer, so later urls are tried only
        // after a failure.
        val sent = urls.appLogUrls.any { post(it, body) != null }
        if (!sent) {
            // Put back at the front, ahead of events queued meanwhile, to go out on the next
            // flush.
            synchronized(this) { pending.addAll(0, batch) }
        }
    }

    /** Asks the server for the device's ids and the SDK settings. */
    private fun register() {
        // When the register post fails, settings are not asked for either.
        val ids = post(urls.registerUrl, JSONObject().put("header", buildHeader())) ?: return
        // A field missing from the answer is stored as null, which removes the older value.
        store.prefs.edit()
            .putString("bd_did", ids.optString("device_id", null))
            .putString("install_id", ids.optString("install_id", null))
            .putString(store.ssidKey, ids.optString("ssid", null))
            .putLong("register_time", System.currentTimeMillis() / 1000)
            .apply()
        val settings = post(urls.settingsUrl, JSONObject().put("header", buildHeader())) ?: return
        // Replaces all earlier settings that getConfigValue reads.
        cache.putString("log_settings", settings.toString())
        settings.optString("ab_sdk_version", null)?.let { store.prefs.edit().putString("ab_sdk_version", it).apply() }
    }

    /** POSTs the JSON; the answer parsed as JSON, or null when the request fails. */
    private fun post(url: String?, body: JSONObject): JSONObject? {
        // A null or empty url counts as a failed request.
        if (url.isNullOrEmpty()) return null
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // Kotlin's toByteArray encodes as UTF-8, matching the declared charset.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = connection.responseCode
            // Any code outside 2xx is a failure, so send moves on to the next url.
            if (code !in 200..299) {
                logger.warnMessage("Request to {} failed with {}", url, code)
                return null
            }
            val answer = ByteArrayOutputStream()
            connection.inputStream.use { it.copyTo(answer) }
            connection.disconnect()
            // An empty body succeeds as an empty object; a body that is not JSON throws and ends
            // as null below.
            JSONObject(answer.toString("UTF-8").ifBlank { "{}" })
        } catch (e: Exception) {
            logger.errorWithThrowable("Request to {} failed", e, url)
            config.pipeline?.onError("Request to $url failed", e)
            null
        }
    }
}

/**
 * Every AppLogApi method not overridden above reaches this proxy through delegation and throws,
 * naming the method.
 */
private fun unsupported(): AppLogApi =
    Proxy.newProxyInstance(AppLogApi::class.java.classLoader, arrayOf(AppLogApi::class.java)) { _, method, _ ->
        throw UnsupportedOperationException("AppLogApi." + method.name)
    } as AppLogApi
