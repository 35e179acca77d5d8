/*
 * Wraps each server endpoint in one method that builds a FlyHttp request and runs it with the
 * caller's callback. Each method picks the HTTP verb and URL. It then adds, where needed, a
 * "token" header read from UserSession, params, and a JSON body made by fastjson. Finally it
 * builds, executes and returns the Disposable so the caller can dispose of the request.
 * UserSession.token is read each time a method runs, so calls that send it depend on the session
 * holding the current value. The response type T is fixed only by the callback the caller passes
 * in.
 */
package com.example.gemdungeon.utils.repository

import com.alibaba.fastjson.JSON
import com.example.gemdungeon.bean.AddressBean
import com.example.gemdungeon.bean.CodeBean
import com.example.gemdungeon.bean.ExchangeBean
import com.example.gemdungeon.bean.LoginBean
import com.example.gemdungeon.bean.LuckyAppInfoBean
import com.example.gemdungeon.bean.ModifyPwdBean
import com.example.gemdungeon.bean.PwdLoginBean
import com.example.gemdungeon.bean.RealNameBean
import com.example.gemdungeon.bean.UserDevicesBean
import com.example.gemdungeon.bean.VerificationLoginBean
import com.example.gemdungeon.user.UserSession
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

class DataRepository : RepositoryApi {

    override fun <T> sendSms(codeBean: CodeBean, callback: Callback<T>): Disposable? {
        // No token header is sent here, so this call does not depend on UserSession; the bean is
        // serialized by JSON.toJSONString and sent as the whole request body.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Sms/sms")
            .upJson(JSON.toJSONString(codeBean))
            .build()
            .execute(callback)
    }

    override fun <T> loginWithMobile(loginBean: LoginBean, callback: Callback<T>): Disposable? {
        // Like sendSms this sends no token header; the LoginBean becomes the entire JSON body.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/mobilelogin")
            .upJson(JSON.toJSONString(loginBean))
            .build()
            .execute(callback)
    }

    override fun <T> loginWithPassword(pwdLoginBean: PwdLoginBean, callback: Callback<T>): Disposable? {
        // Same shape as loginWithMobile but with a PwdLoginBean and a different path, so the
        // server tells the two login modes apart by URL rather than by a field.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/login")
            .upJson(JSON.toJSONString(pwdLoginBean))
            .build()
            .execute(callback)
    }

    override fun <T> logout(callback: Callback<T>): Disposable? {
        // The token is read from UserSession when this line runs, so if the local session is
        // cleared before this call, the cleared value is what reaches the server.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/logout")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    /**
     * Deletes the signed-in account; like logout, the token header alone names it.
     */
    override fun <T> destroyUser(callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/destroyUser")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> verificationLogin(bean: VerificationLoginBean, callback: Callback<T>): Disposable? {
        // Unlike the two login calls, this one sends both the session token header and a JSON
        // body.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/verificationLogin")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(bean))
            .build()
            .execute(callback)
    }

    override fun <T> resetPassword(modifyPwdBean: ModifyPwdBean, callback: Callback<T>): Disposable? {
        // The only PUT in this class; every other write here is a POST.
        return FlyHttp.put("https://api.server.example/index.php?s=/api/User/resetpwd")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(modifyPwdBean))
            .build()
            .execute(callback)
    }

    override fun <T> getUserInfo(callback: Callback<T>): Disposable? {
        // A GET with only the token header and no params. getDistributionIncome, getReferrerList,
        // queryAddressCondition, getAddressList, getGoodList, getRecordList, getCountDown and
        // getRaffleStatisticsNum follow the same shape, so only the path changes between them.
        return FlyHttp.get("https://api.server.example/index.php?s=/api/User/getUserInfo")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getDistributionIncome(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/User/getDistributionIncome")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getReferrerList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/User/getReferrerList")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> storeUserData(bean: LuckyAppInfoBean, callback: Callback<T>): Disposable? {
        // The token header and a JSON body from the bean; storeUserDevices below differs only in
        // path and bean type.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/storeUserData")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(bean))
            .build()
            .execute(callback)
    }

    override fun <T> storeUserDevices(bean: UserDevicesBean, callback: Callback<T>): Disposable? {
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/storeUserDevices")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(bean))
            .build()
            .execute(callback)
    }

    override fun <T> submitRealName(realName: RealNameBean, callback: Callback<T>): Disposable? {
        // The path ends in User/real, not a name matching submitRealName, so search by path when
        // matching this call to server logs.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/User/real")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(realName))
            .build()
            .execute(callback)
    }

    override fun <T> queryAddressCondition(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Address/conditionQuery")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> addAddress(bean: AddressBean, callback: Callback<T>): Disposable? {
        // Token header plus the AddressBean as JSON; nothing is validated client-side before
        // sending.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Address/add")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(bean))
            .build()
            .execute(callback)
    }

    override fun <T> getAddressList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Address/lists")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getGoodList(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Good/lists")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getExchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable? {
        // The id is passed to params unchanged under the key exchange_good_id, with no check for
        // an empty string.
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Good/getExchangeGood")
            .headers("token", UserSession.token)
            .params("exchange_good_id", exchange_good_id)
            .build()
            .execute(callback)
    }

    override fun <T> addRecord(exchangeBean: ExchangeBean, callback: Callback<T>): Disposable? {
        // Same token-plus-JSON-body shape as addAddress, using an ExchangeBean.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Record/add")
            .headers("token", UserSession.token)
            .upJson(JSON.toJSONString(exchangeBean))
            .build()
            .execute(callback)
    }

    // size is accepted but not sent with the request
    override fun <T> getRecordList(size: String, callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Record/lists")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    // Looks up the location of an IP through Baidu's open data API
    override fun <T> queryIpLocation(ip: String, callback: Callback<T>): Disposable? {
        // No token header is attached, so the session token is not sent to this host; the ip goes
        // under "query" and resource_id is a fixed value.
        return FlyHttp.get("http://opendata.baidu.com/api.php?")
            .params("query", ip)
            .params("resource_id", "6006")
            .build()
            .execute(callback)
    }

    override fun <T> banUser(user: String, callback: Callback<T>): Disposable? {
        // The user id is sent as the param "user_id" rather than in a JSON body, alongside the
        // session token header.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Risk/ban")
            .headers("token", UserSession.token)
            .params("user_id", user)
            .build()
            .execute(callback)
    }

    override fun <T> getRaffleStatisticsFail(aes: String, network_status: String, callback: Callback<T>): Disposable? {
        // aes is handed to upJson as it is, not passed through JSON.toJSONString, so the caller
        // must supply the finished body string; network_status goes separately as a param.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Lottery/raffleStatisticsFail2")
            .headers("token", UserSession.token)
            .params("network_status", network_status)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T> clickLottery(callback: Callback<T>): Disposable? {
        // POST with only the token header and no body or params.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Lottery/clickLottery")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getCountDown(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Lottery/countDown")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> setCountDown(nextTime: Long, callback: Callback<T>): Disposable? {
        // nextTime is only turned into text, e.g. 90000L becomes "90000"; no unit conversion
        // happens here, so the caller must pass the value the server expects.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Lottery/setcountDown")
            .headers("token", UserSession.token)
            .params("nextTime", nextTime.toString())
            .build()
            .execute(callback)
    }

    override fun <T> getRaffleStatistics(aes: String, callback: Callback<T>): Disposable? {
        // Same as getRaffleStatisticsFail but to a different path and without network_status; aes
        // is again the ready-made body.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Lottery/raffleStatistics2")
            .headers("token", UserSession.token)
            .upJson(aes)
            .build()
            .execute(callback)
    }

    override fun <T> getRaffleStatisticsNum(callback: Callback<T>): Disposable? {
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Lottery/raffleStatisticsNum")
            .headers("token", UserSession.token)
            .build()
            .execute(callback)
    }

    override fun <T> getGame(gameKey: String, callback: Callback<T>): Disposable? {
        // No token header; the key is sent under the lowercase name "gamekey".
        return FlyHttp.get("https://api.server.example/index.php?s=/api/Game/getGame")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T> getVersion(gameKey: String, callback: Callback<T>): Disposable? {
        // Uses POST where getGame uses GET, with the same "gamekey" param and likewise no token
        // header.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Version/getVersion")
            .params("gamekey", gameKey)
            .build()
            .execute(callback)
    }

    override fun <T> checkRiskIdentification(
        deviceToken: String,
        network_status: String,
        callback: Callback<T>
    ): Disposable? {
        // Two different values share the name "token": the header carries UserSession.token and
        // the param carries deviceToken, so keep the two apart when editing.
        return FlyHttp.post("https://api.server.example/index.php?s=/api/Risk/checkRiskIdentification")
            .headers("token", UserSession.token)
            .params("token", deviceToken)
            .params("network_status", network_status)
            .build()
            .execute(callback)
    }

    companion object {
        /**
         * by lazy defaults to synchronized initialization, so the first access from any thread
         * creates the one shared instance. The public constructor still allows other instances,
         * which behave the same because the class holds no fields.
         */
        val instance: DataRepository by lazy { DataRepository() }
    }
}
