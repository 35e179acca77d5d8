package com.example.gemdungeon.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Stand-in for the game's server (`https://api.server.example/index.php?s=/api/<Controller>/<action>`,
 * called by DataRepository) and for the other hosts the app reaches through FlyHttp: Baidu's IP
 * location (opendata.baidu.com/api.php), ipify, WeChat's OAuth token and user info
 * (api.weixin.qq.com/sns/...), the Huawei app-store search of NetUtils, the statistics URLs given to
 * CommonReportHelper (/report/action, /report/tmp, /report/equip), the invite page of portal.example,
 * and the pages, images and update package that the game's settings point at.
 *
 * It listens on 127.0.0.1 (an ephemeral port unless one is given) with the JDK's HttpServer. A request
 * keeps its original path; the host is read from an X-Original-Host header when the client sends one,
 * else the route is found by path alone. Every reply comes from the in-memory state below, which the
 * requests change, and every request is recorded in [requests].
 */
class GameServer(port: Int = 0) {

    /** One request as the server received it; header names are lower-case. */
    class Received(
        val method: String, val host: String, val path: String, val route: String,
        val headers: Map<String, String>, val params: Map<String, String>, val body: String
    ) {
        override fun toString() = "$method $host$path [$route] headers=$headers params=$params body=$body"
    }

    class Account(val id: Long, val mobile: String, var password: String, val parentId: Long) {
        val createTime = now()
        var name = "玩家" + mobile.takeLast(4)
        var coin = 0.0
        var coinRedeemed = 0.0
        var freezeCoin = 0.0
        var realName = ""
        var cardNo = ""
        var realnameEnable = 0
        var canLottery = 1
        var distributionIncome = 0.0
        var drawsLeft = 0
        var drawsDay = ""
        /** Next draw time in epoch milliseconds, as the client sets it. */
        var countdown = 0L
        var pendingPrize: Map<String, Any>? = null
        val userData = mutableListOf<JsonObject>()
        val devices = mutableListOf<JsonObject>()
    }

    class Session(val userId: Long, val created: Long)

    class SmsCode(val mobile: String, val event: String, val code: String, val time: Long)

    /** A lottery report: [cipher] as the client sent it, [decoded] through [decryptLotteryReport]. */
    class LotteryReport(
        val userId: Long, val failed: Boolean, val networkStatus: String?, val cipher: String,
        val decoded: String?, val price: Double
    )

    class Reply(val status: Int, val type: String, val bytes: ByteArray)

    private class Route(val method: String, val host: String?, val auth: Boolean, val handle: (Call) -> Reply)

    private inner class Call(val req: Received, val json: JsonObject?, val user: Account?, val remote: String) {
        val me: Account get() = user!!
        fun p(name: String): String? =
            req.params[name] ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

        fun first(vararg names: String): String = names.firstNotNullOfOrNull { p(it) }?.trim() ?: ""
    }

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = Random.Default
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private var executor: ExecutorService? = null
    private var lastId = 1000L

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    // ---- state -------------------------------------------------------------------------------
    private val received = mutableListOf<Received>()
    val accounts = LinkedHashMap<Long, Account>()
    val tokens = HashMap<String, Session>()
    val smsSent = mutableListOf<SmsCode>()
    private val smsPending = HashMap<String, String>()
    val addresses = mutableListOf<MutableMap<String, Any>>()
    val records = mutableListOf<MutableMap<String, Any>>()
    val lotteryReports = mutableListOf<LotteryReport>()
    val statReports = mutableListOf<Map<String, String>>()
    val riskChecks = mutableListOf<Map<String, String>>()
    val riskyDevices = HashSet<String>()
    val ipLocations = HashMap<String, String>()
    /** What ipify answers; null answers the caller's own address, as ipify does. */
    var publicIp: String? = null
    private val wxCodesUsed = HashSet<String>()
    private val wxTokens = HashMap<String, String>()
    private val packages = HashMap<String, ByteArray>()
    /** The analytics SDK's devices (its local device id to the id given here) and the event batches it posted. */
    val appLogDevices = LinkedHashMap<String, Long>()
    val appLogs = mutableListOf<JsonObject>()

    /**
     * Hook for the lottery report of GameFragment: its `params` is RaffleStatisticsBean JSON
     * encrypted by utils.aes.AesUtils with AesUtils.VIPARA. By default it is read with the key the
     * app and this server share (AES/CBC/PKCS5, Base64); while it is null the report is still
     * accepted and kept undecoded in [lotteryReports].
     */
    var decryptLotteryReport: ((String) -> String)? = { cipher ->
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(LOTTERY_KEY.toByteArray(), "AES"), IvParameterSpec(LOTTERY_IV.toByteArray()))
        String(aes.doFinal(Base64.getDecoder().decode(cipher)), Charsets.UTF_8)
    }

    /** The game's settings, as Game/getGame returns them (LaunchActivity, HomeFragment, GameFragment). */
    val game: MutableMap<String, Any> = linkedMapOf(
        "id" to 1L, "game_key" to "com.example.gemdungeon", "game_name" to "Gem Dungeon",
        "game_app_name" to "Gem Dungeon", "game_url" to "$baseUrl/game/index.html",
        "game_bg" to "$baseUrl/static/game_bg.png", "game_hf_bg" to "$baseUrl/static/game_hf_bg.png",
        "status" to 1, "is_landscape" to 0, "star_countdown" to 1, "over_countdown" to 3,
        "lottery_day_num" to 10, "distribution_rate" to 0.1, "game_addiction_enable" to 0,
        "game_unionfcm" to "", "is_app_exchange" to 1, "is_app_invite" to 1, "is_app_raffle" to 1,
        "is_app_notice" to 1, "is_app_daytask" to 1, "is_app_kefu" to 1,
        "is_app_kefu_url" to "$baseUrl/kefu.html?user=", "ad_status" to 1, "game_ad_app_id" to "5000001",
        "ad_open_screen_video_status" to 1, "ad_open_screen_video_code_id" to "887000001",
        "ad_incentive_video_status" to 1, "ad_incentive_video_code_id" to "945000001",
        "ad_plaque_status" to 1, "ad_plaque_code_id" to "946000001",
        "ad_banner_status" to 1, "ad_banner_code_id" to "947000001",
        "ad_full_screen_video_status" to 1, "ad_full_screen_video_code_id" to "948000001"
    )

    /** The wheel's prizes; lottery_key is the wheel slot. */
    val prizes: MutableList<Map<String, Any>> = (0..7).map { i ->
        mapOf("lottery_key" to "$i", "lottery_name" to "幸运金币", "lottery_price" to listOf(0.1, 0.2, 0.5, 1.0, 0.3, 2.0, 0.8, 5.0)[i])
    }.toMutableList()

    val goods: MutableList<MutableMap<String, Any>> = listOf("话费充值卡10元" to 1000.0, "京东购物卡50元" to 5000.0, "蓝牙耳机" to 12000.0)
        .mapIndexed { i, (name, value) ->
            linkedMapOf<String, Any>(
                "id" to i + 1, "cate_id" to 1, "name" to name, "content" to name, "weigh" to 10 - i,
                "image_url" to "$baseUrl/static/good_${i + 1}.png", "exchange_value" to value, "exchange_count" to 0,
                "exchange_total_count" to 100, "status" to 1, "createTime" to now(), "updateTime" to now()
            )
        }.toMutableList()

    /** The latest published version of the app, as Version/getVersion returns it. */
    val version: MutableMap<String, Any> = linkedMapOf()

    /** The app-store catalogue that the store search looks through. */
    val storeApps: MutableList<MutableMap<String, Any>> = mutableListOf()

    // ---- routes ------------------------------------------------------------------------------
    /** The routes of each path (lower-case), one a method. */
    private val routes = HashMap<String, MutableList<Route>>()

    private fun on(method: String, key: String, auth: Boolean = false, host: String? = null, handle: (Call) -> Reply) {
        routes.getOrPut(key.lowercase()) { mutableListOf() }.add(Route(method, host, auth, handle))
    }

    init {
        publishVersion("5.1.2", 512, "首个版本")
        storeApps.add(linkedMapOf(
            "name" to "Gem Dungeon", "packageName" to "com.example.gemdungeon", "appid" to "C100000001",
            "versionCode" to 512, "versionName" to "5.1.2", "downurl" to version["down_url"]!!, "size" to version["size"]!!
        ))

        // The game's API: index.php?s=/api/<Controller>/<action>
        on("POST", "api/Sms/sms") { c -> sendSms(c.first("mobile", "phone"), c.first("event")) }
        on("POST", "api/User/mobilelogin") { c -> mobileLogin(c) }
        on("POST", "api/User/login") { c -> passwordLogin(c) }
        on("POST", "api/User/verificationLogin") { c -> codeLogin(c) }
        on("POST", "api/User/logout", auth = true) { c -> tokens.remove(c.req.headers["token"]); ok("退出成功") }
        on("POST", "api/User/destroyUser", auth = true) { c -> destroyUser(c.me) }
        on("PUT", "api/User/resetpwd") { c -> resetPassword(c) }
        on("GET", "api/User/getUserInfo", auth = true) { c -> ok("获取成功", userInfo(c.me, c.req.headers["token"])) }
        on("GET", "api/User/getDistributionIncome", auth = true) { c ->
            ok("获取成功", mapOf("distribution_income" to round2(c.me.distributionIncome)))
        }
        on("GET", "api/User/getReferrerList", auth = true) { c ->
            ok("获取成功", accounts.values.filter { it.parentId == c.me.id }
                .map { mapOf("username" to it.mobile.replaceRange(3, 7, "****"), "create_time" to date(it.createTime)) })
        }
        on("POST", "api/User/storeUserData", auth = true) { c -> c.me.userData.add(c.json ?: JsonObject()); ok("保存成功") }
        on("POST", "api/User/storeUserDevices", auth = true) { c -> c.me.devices.add(c.json ?: JsonObject()); ok("保存成功") }
        on("POST", "api/User/real", auth = true) { c -> realName(c) }
        on("GET", "api/Address/conditionQuery", auth = true) { c ->
            val mine = addresses.filter { it["user_id"] == c.me.id.toString() }
            (mine.find { it["default_status"] == 1 } ?: mine.firstOrNull())?.let { ok("获取成功", it) } ?: fail("暂无收货地址")
        }
        on("POST", "api/Address/add", auth = true) { c -> saveAddress(c) }
        on("GET", "api/Address/lists", auth = true) { c -> ok("获取成功", addresses.filter { it["user_id"] == c.me.id.toString() }) }
        on("GET", "api/Good/lists", auth = true) { ok("获取成功", goods.filter { it["status"] == 1 }.sortedByDescending { it["weigh"] as Int }) }
        on("GET", "api/Good/getExchangeGood", auth = true) { c -> good(c.first("exchange_good_id"))?.let { ok("获取成功", it) } ?: fail("商品不存在") }
        on("POST", "api/Record/add", auth = true) { c -> exchange(c) }
        on("GET", "api/Record/lists", auth = true) { c -> ok("获取成功", records.filter { it["userId"] == c.me.id.toString() }.reversed()) }
        on("POST", "api/Risk/ban", auth = true) { c ->
            c.first("user_id").toLongOrNull()?.let { accounts[it] }?.let { it.canLottery = 0; ok("封禁成功") } ?: fail("用户不存在")
        }
        on("POST", "api/Risk/checkRiskIdentification", auth = true) { c ->
            val device = c.first("token")
            riskChecks.add(mapOf("user_id" to c.me.id.toString(), "token" to device, "network_status" to c.first("network_status")))
            val risky = device in riskyDevices || c.me.canLottery == 0
            ok("检测成功", mapOf("mark_code" to if (risky) 1 else 0))
        }
        on("POST", "api/Lottery/clickLottery", auth = true) { c -> clickLottery(c.me) }
        on("GET", "api/Lottery/countDown", auth = true) { c -> ok("获取成功", mapOf("countdown" to c.me.countdown)) }
        on("POST", "api/Lottery/setcountDown", auth = true) { c ->
            c.first("nextTime").toLongOrNull()?.let { c.me.countdown = it; ok("设置成功") } ?: fail("参数错误")
        }
        on("POST", "api/Lottery/raffleStatistics2", auth = true) { c -> lotteryReport(c, false) }
        on("POST", "api/Lottery/raffleStatisticsFail2", auth = true) { c -> lotteryReport(c, true) }
        on("GET", "api/Lottery/raffleStatisticsNum", auth = true) { c -> ok("获取成功", mapOf("available_num" to drawsLeft(c.me))) }
        on("GET", "api/Game/getGame") { c -> if (c.first("gamekey") == game["game_key"]) ok("获取成功", game) else fail("游戏不存在") }
        on("POST", "api/Version/getVersion") { c ->
            if (c.first("gamekey") == version["game_key"]) ok("获取成功", version) else fail("暂无版本信息")
        }

        // Other hosts
        on("GET", "/api.php", host = "opendata.baidu.com") { c -> ipLocation(c.first("query"), c.first("resource_id")) }
        // The server listens only on loopback, so with publicIp null this answers the loopback
        // address the request came from, whereas ipify answers the caller's public address.
        on("GET", "/", host = "api.ipify.org") { c -> reply(200, "text/plain", publicIp ?: c.remote) }
        on("GET", "/sns/oauth2/access_token", host = "api.weixin.qq.com") { c -> wxAccessToken(c) }
        on("GET", "/sns/userinfo", host = "api.weixin.qq.com") { c -> wxUserInfo(c) }
        on("GET", "/uowap/index", host = "web-drcn.hispace.dbankcloud.cn") { c -> storeSearch(c) }
        on("GET", "/report/action") { c -> statReport(c, "action", "action") }
        on("GET", "/report/tmp") { c -> statReport(c, "tmp", "action") }
        on("POST", "/report/equip") { c -> statReport(c, "equip", "androidid", "imei", "oaid") }
        on("GET", "/index/user/register.html", host = "portal.example") { c -> reply(200, "text/html", registerPage(c.first("userId"))) }
        on("POST", "/index/user/register.html", host = "portal.example") { c -> portalRegister(c) }
        // The analytics SDK (AppLog) when its urls point here: com.bytedance.applog.ApiUrls' paths
        on("POST", "/service/2/device_register/") { c ->
            val local = c.json?.getAsJsonObject("header")?.get("device_id")?.asString.orEmpty()
            val id = appLogDevices.getOrPut(local) { 7_000_000L + appLogDevices.size + 1 }
            json(mapOf("device_id" to "$id", "install_id" to "${id + 1_000_000L}", "ssid" to UUID.nameUUIDFromBytes(local.toByteArray()).toString()))
        }
        on("POST", "/service/2/log_settings/") { json(emptyMap<String, Any>()) }
        on("POST", "/service/2/app_log/") { c -> appLogs.add(c.json ?: JsonObject()); json(mapOf("message" to "success")) }
        on("POST", "/service/2/profile/") { json(mapOf("message" to "success")) }

        // What the settings point at
        on("GET", "/game/index.html") { reply(200, "text/html", GAME_PAGE) }
        on("GET", "/kefu.html") { c -> reply(200, "text/html", "<html><body><h3>在线客服</h3><p>${c.first("user")}</p></body></html>") }
        on("GET", "/static/*") { c -> Reply(200, "image/png", png(c.req.path)) }
        on("GET", "/download/*") { c ->
            packages[c.req.path.substringAfterLast('/')]?.let { Reply(200, "application/vnd.android.package-archive", it) }
                ?: reply(404, "text/plain", "Not Found")
        }
    }

    // ---- life cycle and what a test reads ----------------------------------------------------
    fun start(): GameServer {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "game-server").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { handle(it) }
        http.start()
        return this
    }

    fun stop() {
        http.stop(0)
        executor?.shutdownNow()
    }

    /** Every request received so far, in order. */
    val requests: List<Received> get() = synchronized(this) { received.toList() }

    /** The requests to one route: "api/User/login" for the game's API, else the path ("/sns/userinfo"). */
    fun requestsTo(route: String): List<Received> = requests.filter { it.route.equals(route, ignoreCase = true) }

    /** The last SMS code sent to [mobile], for any event. */
    fun lastSmsCode(mobile: String): String? = synchronized(this) { smsSent.lastOrNull { it.mobile == mobile }?.code }

    fun account(mobile: String): Account? = synchronized(this) { accounts.values.find { it.mobile == mobile } }

    /** Makes an account, as register does; [password] is the client's md5 of it. */
    fun createAccount(mobile: String, password: String, parentId: Long = 0): Account = synchronized(this) {
        Account(++lastId, mobile, password, parentId).also { accounts[it.id] = it }
    }

    /** Signs [account] in, as the login routes do, and returns the token. */
    fun issueToken(account: Account): String = synchronized(this) {
        UUID.randomUUID().toString().replace("-", "").also { tokens[it] = Session(account.id, now()) }
    }

    /** Publishes a version of the app with its package under /download/. */
    fun publishVersion(name: String, code: Int, log: String, force: Boolean = false) = synchronized(this) {
        val file = "gemdungeon-$name.apk"
        val bytes = "Gem Dungeon $name ($code) update package\n".repeat(64).toByteArray()
        packages[file] = bytes
        version.putAll(linkedMapOf(
            "id" to code.toLong(), "game_id" to game["id"]!!, "is_force_update" to if (force) 1 else 0,
            "version_name" to name, "version_code" to code, "down_url" to "$baseUrl/download/$file",
            "update_log" to log, "size" to bytes.size.toLong(), "md5" to md5(bytes), "game_key" to game["game_key"]!!
        ))
    }

    // ---- dispatch ----------------------------------------------------------------------------
    private fun handle(ex: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: Exception) {
            json(mapOf("code" to 500, "msg" to e.toString()), 500)
        }
        ex.responseHeaders.set("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        ex.responseBody.use { it.write(reply.bytes) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val originalHost = headers["x-original-host"]?.substringBefore(':')
        val params = LinkedHashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        if (headers["content-type"]?.contains("x-www-form-urlencoded") == true) parseForm(body, params)
        val path = ex.requestURI.path
        val routeKey = params["s"]?.takeIf { path.endsWith("/index.php") }?.trim('/') ?: path
        val req = Received(ex.requestMethod, originalHost ?: headers["host"].orEmpty(), path, routeKey, headers, params, body)
        received.add(req)

        val onPath = (routes[routeKey.lowercase()] ?: routes[routeKey.substringBeforeLast('/').lowercase() + "/*"])
            ?.filter { it.host == null || originalHost == null || it.host.equals(originalHost, true) }
        if (onPath.isNullOrEmpty()) return json(mapOf("code" to 404, "msg" to "路由不存在: $routeKey"), 404)
        val route = onPath.find { it.method.equals(ex.requestMethod, true) }
            ?: return json(mapOf("code" to 405, "msg" to "请求方式错误"), 405)
        val json = body.trim().takeIf { it.startsWith("{") }?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() }
        val user = headers["token"]?.let { tokens[it] }?.takeIf { now() - it.created < TOKEN_LIFE }?.let { accounts[it.userId] }
        if (route.auth && user == null) return fail("请先登录", 401)
        return route.handle(Call(req, json, user, ex.remoteAddress.address.hostAddress))
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            into[decode(it.substringBefore('='))] = decode(it.substringAfter('=', ""))
        }
    }

    // ---- the game's API ----------------------------------------------------------------------
    private fun sendSms(mobile: String, event: String): Reply {
        if (!mobile.matches(MOBILE)) return fail("手机号不正确")
        if (event.isEmpty()) return fail("事件不能为空")
        val registered = account(mobile) != null
        if (!registered && (event == "verificationLogin" || event == "resetpwd")) return fail("手机号未注册")
        if (registered && event == "register") return fail("手机号已注册")
        val code = (100000 + random.nextInt(900000)).toString()
        smsPending["$mobile|$event"] = code
        smsSent.add(SmsCode(mobile, event, code, now()))
        return ok("发送成功")
    }

    /** A code is good once, for the event it was sent for. */
    private fun takeCode(mobile: String, event: String, code: String): Boolean =
        code.isNotEmpty() && smsPending["$mobile|$event"] == code && smsPending.remove("$mobile|$event") != null

    private fun signedIn(a: Account, msg: String) = ok(msg, userInfo(a, issueToken(a)))

    /** Register (or sign in) with an SMS code: CodeActivity's "complete register" and the register dialog. */
    private fun mobileLogin(c: Call): Reply {
        val mobile = c.first("phone", "mobile")
        if (!mobile.matches(MOBILE)) return fail("手机号不正确")
        if (!takeCode(mobile, "mobilelogin", c.first("code", "captcha"))) return fail("验证码不正确")
        account(mobile)?.let { return signedIn(it, "登录成功") }
        val password = c.first("password")
        if (password.isEmpty()) return fail("请输入密码")
        return signedIn(createAccount(mobile, password), "注册成功")
    }

    private fun passwordLogin(c: Call): Reply {
        val a = account(c.first("account", "username", "phone", "mobile")) ?: return fail("账号不存在")
        if (!a.password.equals(c.first("password"), ignoreCase = true)) return fail("账号或密码错误")
        return signedIn(a, "登录成功")
    }

    private fun codeLogin(c: Call): Reply {
        val mobile = c.first("phone", "mobile")
        val a = account(mobile) ?: return fail("手机号未注册")
        if (!takeCode(mobile, "verificationLogin", c.first("code", "captcha"))) return fail("验证码不正确")
        return signedIn(a, "登录成功")
    }

    private fun resetPassword(c: Call): Reply {
        val mobile = c.first("mobile", "phone")
        val a = account(mobile) ?: return fail("手机号未注册")
        val password = c.first("new_password", "newpassword", "password")
        if (password.isEmpty()) return fail("请输入新密码")
        if (!takeCode(mobile, "resetpwd", c.first("verify_code", "code", "captcha"))) return fail("验证码不正确")
        a.password = password
        tokens.values.removeIf { it.userId == a.id }
        return ok("重置密码成功")
    }

    private fun destroyUser(a: Account): Reply {
        accounts.remove(a.id)
        tokens.values.removeIf { it.userId == a.id }
        addresses.removeIf { it["user_id"] == a.id.toString() }
        return ok("注销成功")
    }

    private fun realName(c: Call): Reply {
        if (c.me.realnameEnable == 1) return fail("已经实名认证过了")
        val name = c.first("real_name")
        val card = c.first("card_no")
        if (name.isEmpty()) return fail("请输入真实姓名")
        if (!card.matches(Regex("\\d{15}|\\d{17}[\\dXx]"))) return fail("身份证号码格式不正确")
        c.me.realName = name
        c.me.cardNo = card
        c.me.realnameEnable = 1
        return ok("实名认证成功")
    }

    private fun userInfo(a: Account, token: String?): Map<String, Any?> {
        val session = token?.let { tokens[it] }
        return linkedMapOf(
            "game_id" to game["id"], "name" to a.name, "parent_id" to a.parentId, "username" to a.mobile,
            "image_url" to "$baseUrl/static/avatar.png", "sex" to "0", "real_name" to a.realName, "card_no" to a.cardNo,
            "address" to "", "realname_enable" to a.realnameEnable, "coin_agent" to money(a.distributionIncome),
            "coin_user" to money(a.coin), "coin" to money(a.coin), "coin_redeemed" to money(a.coinRedeemed),
            "freeze_coin" to money(a.freezeCoin), "game_addiction_enable" to game["game_addiction_enable"],
            "game_addiction_time" to "", "is_white" to 0, "can_lottery" to a.canLottery,
            "status" to mapOf("text" to "正常", "value" to 1), "user_id" to a.id,
            "agent" to accounts[a.parentId]?.let { agent(it) },
            "token_data" to session?.let {
                mapOf("createtime" to "${it.created}", "expiretime" to "${it.created + TOKEN_LIFE}", "expires_in" to TOKEN_LIFE, "token" to token)
            }
        )
    }

    /** The user's agent (AgentBean): the account that invited it. */
    private fun agent(inviter: Account): Map<String, Any> {
        val time = mapOf("text" to date(inviter.createTime), "value" to inviter.createTime)
        return linkedMapOf(
            "id" to inviter.id, "user_name" to inviter.mobile, "name" to inviter.name, "avatar" to "$baseUrl/static/avatar.png",
            "user_id" to inviter.id, "role_id" to 1, "status" to mapOf("text" to "正常", "value" to 1),
            "create_time" to time, "update_time" to time
        )
    }

    private fun saveAddress(c: Call): Reply {
        val name = c.first("receive_name")
        val tel = c.first("receive_tel")
        val address = c.first("receive_address")
        if (name.isEmpty() || tel.isEmpty() || address.isEmpty()) return fail("请填写完整的收货信息")
        val mine = addresses.filter { it["user_id"] == c.me.id.toString() }
        val isDefault = c.first("default_status") == "1"
        if (isDefault) mine.forEach { it["default_status"] = 0 }
        val id = c.first("id").takeIf { it.isNotEmpty() && it != "0" } ?: c.first("address_id")
        val existing = mine.find { it["id"] == id }
        val item = existing ?: linkedMapOf<String, Any>(
            "id" to "${++lastId}", "user_id" to c.me.id.toString(), "receive_postcode" to "", "receive_province_id" to 0,
            "receive_city_id" to 0, "receive_district_id" to 0, "receive_street_id" to 0, "remark" to "", "status" to 1,
            "createTime" to now()
        ).also { addresses.add(it) }
        item.putAll(mapOf("receive_name" to name, "receive_tel" to tel, "receive_address" to address,
            "default_status" to if (isDefault) 1 else 0, "updateTime" to now()))
        return ok(if (existing == null) "添加成功" else "修改成功")
    }

    private fun good(id: String) = goods.find { it["id"].toString() == id }

    private fun exchange(c: Call): Reply {
        val me = c.me
        val g = good(c.first("exchange_good_id"))?.takeIf { it["status"] == 1 } ?: return fail("商品不存在")
        val address = addresses.find { it["id"] == c.first("user_address_id") && it["user_id"] == me.id.toString() }
            ?: return fail("请选择收货地址")
        val count = c.first("receive_number").toIntOrNull()?.takeIf { it > 0 } ?: 1
        if (g["exchange_count"] as Int + count > g["exchange_total_count"] as Int) return fail("商品库存不足")
        val cost = g["exchange_value"] as Double * count
        if (me.coin < cost) return fail("金币不足")
        me.coin -= cost
        me.coinRedeemed += cost
        g["exchange_count"] = g["exchange_count"] as Int + count
        records.add(linkedMapOf(
            "id" to "${++lastId}", "userId" to me.id.toString(), "exchange_good_id" to g["id"]!!, "exchange_value" to cost,
            "user_address_id" to address["id"]!!, "receive_name" to address["receive_name"]!!,
            "receive_address" to address["receive_address"]!!, "receive_tel" to address["receive_tel"]!!,
            "delivery_name" to "", "delivery_no" to "", "status" to 0, "receive_number" to count, "remark" to "",
            "create_time" to date(now()), "update_time" to date(now()),
            "good" to mapOf("id" to g["id"], "name" to g["name"], "image_url" to g["image_url"])
        ))
        return ok("兑换成功")
    }

    /** Draws left today: the game's lottery_day_num, renewed each day. */
    private fun drawsLeft(a: Account): Int {
        val today = LocalDate.now().toString()
        if (a.drawsDay != today) {
            a.drawsDay = today
            a.drawsLeft = (game["lottery_day_num"] as Number).toInt()
        }
        return a.drawsLeft
    }

    private fun clickLottery(a: Account): Reply {
        if (a.canLottery == 0) return fail("检测到您设备存在风险，请退出重试")
        if (drawsLeft(a) <= 0) return fail("今日抽奖次数已用完")
        if (a.countdown > System.currentTimeMillis()) return fail("抽奖时间未到")
        val prize = prizes.random(random)
        a.drawsLeft--
        a.pendingPrize = prize
        return ok("点击成功", prize + mapOf("lottery_num" to a.drawsLeft, "lottery_code" to 0))
    }

    /** raffleStatistics2 (after the ad) and raffleStatisticsFail2 (no ad): credits the drawn prize. */
    private fun lotteryReport(c: Call, failed: Boolean): Reply {
        val me = c.me
        val cipher = c.json?.get("params")?.takeIf { it.isJsonPrimitive }?.asString ?: c.req.body
        val decoded = decryptLotteryReport?.let { runCatching { it(cipher) }.getOrNull() }
        val prize = me.pendingPrize ?: return fail("没有待领取的奖励")
        me.pendingPrize = null
        val price = (prize["lottery_price"] as Number).toDouble()
        me.coin += price
        accounts[me.parentId]?.let { it.distributionIncome += price * (game["distribution_rate"] as Number).toDouble() }
        lotteryReports.add(LotteryReport(me.id, failed, c.p("network_status"), cipher, decoded, price))
        return ok("上报成功", mapOf("price" to price, "game_addiction_enable" to game["game_addiction_enable"], "coin" to money(me.coin)))
    }

    // ---- other hosts -------------------------------------------------------------------------
    private fun ipLocation(ip: String, resourceId: String): Reply {
        val local = Regex("(127|10)\\..*|192\\.168\\..*|172\\.(1[6-9]|2\\d|3[01])\\..*").matches(ip)
        val data = if (ip.isEmpty() || resourceId != "6006") emptyList() else listOf(linkedMapOf(
            "ExtendedLocation" to "", "OriginQuery" to ip, "appinfo" to "", "disp_type" to 0, "fetchkey" to ip,
            "location" to (ipLocations[ip] ?: if (local) "局域网" else "未知"), "origip" to ip, "origipquery" to ip,
            "resourceid" to resourceId, "role_id" to 0, "shareImage" to 1, "showLikeShare" to 1, "showlamp" to "1",
            "titlecont" to "IP地址查询", "tplt" to "ip"
        ))
        return json(mapOf("status" to "0", "t" to "", "set_cache_time" to "", "data" to data))
    }

    /** WeChat's code-for-token exchange: each code is good once; the reply is WeChat's own shape. */
    private fun wxAccessToken(c: Call): Reply {
        val appId = c.first("appid")
        val code = c.first("code")
        // Any non-empty appid and secret are accepted here, whereas WeChat checks them against the
        // registered app and its secret and refuses a mismatch.
        if (appId.isEmpty()) return json(mapOf("errcode" to 41002, "errmsg" to "appid missing"))
        if (c.first("secret").isEmpty()) return json(mapOf("errcode" to 41004, "errmsg" to "appsecret missing"))
        if (c.first("grant_type") != "authorization_code") return json(mapOf("errcode" to 40002, "errmsg" to "invalid grant_type"))
        // A code is refused here only after it has been used once, and it never lapses; WeChat's
        // codes also expire a short time after they are issued.
        if (code.isEmpty() || !wxCodesUsed.add(code)) return json(mapOf("errcode" to 40163, "errmsg" to "code been used or invalid"))
        // The openid is derived from the appid and this code, so each new code for the same person
        // gives a different openid here, whereas WeChat gives one user the same openid within an
        // app on every sign-in.
        val openId = "o" + md5("$appId|$code".toByteArray()).take(27)
        val token = UUID.randomUUID().toString().replace("-", "")
        // Tokens kept here never expire, although the reply's expires_in of 7200 seconds matches
        // WeChat's; a WeChat access token stops working after that time.
        wxTokens[token] = openId
        return json(linkedMapOf("access_token" to token, "expires_in" to 7200, "refresh_token" to UUID.randomUUID().toString(),
            "openid" to openId, "scope" to "snsapi_userinfo", "unionid" to "u" + openId.drop(1)))
    }

    private fun wxUserInfo(c: Call): Reply {
        val openId = c.first("openid")
        if (wxTokens[c.first("access_token")] != openId) return json(mapOf("errcode" to 40001, "errmsg" to "invalid credential, access_token is invalid"))
        return json(linkedMapOf("openid" to openId, "nickname" to "微信用户" + openId.takeLast(4), "sex" to 0, "province" to "",
            "city" to "", "country" to "", "headimgurl" to "$baseUrl/static/wx_head.png", "privilege" to emptyList<String>(),
            "unionid" to "u" + openId.drop(1)))
    }

    /** The app-store search NetUtils makes: uri=searchApp|<url-encoded name>. */
    private fun storeSearch(c: Call): Reply {
        val term = decode(c.first("uri").substringAfter("searchApp|", ""))
        val max = c.first("maxResults").toIntOrNull() ?: 25
        val found = if (term.isEmpty()) emptyList() else storeApps.filter { (it["name"] as String).contains(term, true) }.take(max)
        return json(mapOf("layoutData" to if (found.isEmpty()) emptyList() else listOf(mapOf("dataList" to found)), "totalPages" to 1))
    }

    /** CommonReportHelper's statistics: reportAction, tmpStatic and uploadEquip. */
    private fun statReport(c: Call, kind: String, vararg needOne: String): Reply {
        if (needOne.all { c.first(it).isEmpty() }) return fail("参数错误")
        statReports.add(c.req.params + ("kind" to kind))
        return ok("上报成功")
    }

    private fun portalRegister(c: Call): Reply {
        val mobile = c.first("mobile")
        if (!mobile.matches(MOBILE)) return fail("手机号不正确")
        if (account(mobile) != null) return fail("手机号已注册")
        val password = c.first("password")
        if (password.isEmpty()) return fail("请输入密码")
        if (!takeCode(mobile, "register", c.first("code"))) return fail("验证码不正确")
        val parent = c.first("userId").toLongOrNull()?.takeIf { it in accounts } ?: 0
        createAccount(mobile, md5(password.toByteArray()), parent)
        return ok("注册成功")
    }

    private fun registerPage(userId: String) = """<html><body><h3>注册</h3>
        <form method="post"><input type="hidden" name="userId" value="${userId.filter { it.isDigit() }}">
        <input name="mobile" placeholder="手机号"><input name="code" placeholder="验证码">
        <input name="password" type="password" placeholder="密码"><button type="submit">注册</button></form></body></html>"""

    // ---- helpers -----------------------------------------------------------------------------
    private fun ok(msg: String, data: Any? = null) = json(linkedMapOf("code" to 200, "msg" to msg, "time" to "${now()}", "data" to data))

    private fun fail(msg: String, code: Int = 0) = json(linkedMapOf("code" to code, "msg" to msg, "time" to "${now()}"))

    private fun json(body: Any, status: Int = 200) = reply(status, "application/json", gson.toJson(body))

    private fun reply(status: Int, type: String, text: String) = Reply(status, "$type; charset=utf-8", text.toByteArray(Charsets.UTF_8))

    /** A plain solid image, its colour taken from its name. */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(name.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val TOKEN_LIFE = 2592000L
        private val MOBILE = Regex("1\\d{10}")
        private const val LOTTERY_KEY = "gemdungeon.lotto"
        private const val LOTTERY_IV = "0102030405060708"

        private fun now() = System.currentTimeMillis() / 1000
        private fun date(seconds: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(seconds * 1000))
        private fun round2(v: Double) = Math.round(v * 100) / 100.0
        private fun money(v: Double) = String.format(Locale.US, "%.2f", v)
        private fun decode(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
        private fun md5(bytes: ByteArray) =
            MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

        /** The page game_url points at: its button calls the app's JsBridge, which answers through returnCoin. */
        private const val GAME_PAGE = """<html><head><meta name="viewport" content="width=device-width"></head><body>
<h3>Gem Dungeon</h3><p id="coin">金币: 0</p><p id="left"></p>
<button id="draw" onclick="window.android && android.callAndroid()">幸运抽奖</button>
<script>
function returnCoin(coin, left) { document.getElementById('coin').innerText = '金币: ' + coin; document.getElementById('left').innerText = '剩余次数: ' + left; }
function returnMessage(m) { document.getElementById('left').setAttribute('data-message', m); }
</script></body></html>"""
    }
}
