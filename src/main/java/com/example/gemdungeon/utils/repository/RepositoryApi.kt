/*
 * Declares the set of server calls that DataRepository implements, one method per endpoint. Each
 * method takes its request inputs plus a Callback<T> and returns a Disposable? for the request it
 * starts. Callers can depend on this interface rather than on FlyHttp directly.
 */
package com.example.gemdungeon.utils.repository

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
import com.welsalix.fly.http.callback.Callback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * No method returns response data; results go only to the callback, and the return value is just
 * the Disposable.
 */
interface RepositoryApi {

    /**
     * No signature here carries a session token: DataRepository reads it from UserSession itself,
     * so callers pass only the bean or string inputs of each call.
     */
    fun <T> sendSms(codeBean: CodeBean, callback: Callback<T>): Disposable?

    fun <T> loginWithMobile(loginBean: LoginBean, callback: Callback<T>): Disposable?

    fun <T> loginWithPassword(pwdLoginBean: PwdLoginBean, callback: Callback<T>): Disposable?

    fun <T> logout(callback: Callback<T>): Disposable?

    fun <T> destroyUser(callback: Callback<T>): Disposable?

    fun <T> verificationLogin(bean: VerificationLoginBean, callback: Callback<T>): Disposable?

    fun <T> resetPassword(modifyPwdBean: ModifyPwdBean, callback: Callback<T>): Disposable?

    fun <T> getUserInfo(callback: Callback<T>): Disposable?

    fun <T> getDistributionIncome(callback: Callback<T>): Disposable?

    fun <T> getReferrerList(callback: Callback<T>): Disposable?

    fun <T> storeUserData(bean: LuckyAppInfoBean, callback: Callback<T>): Disposable?

    fun <T> storeUserDevices(bean: UserDevicesBean, callback: Callback<T>): Disposable?

    fun <T> submitRealName(realName: RealNameBean, callback: Callback<T>): Disposable?

    fun <T> queryAddressCondition(callback: Callback<T>): Disposable?

    fun <T> addAddress(bean: AddressBean, callback: Callback<T>): Disposable?

    fun <T> getAddressList(callback: Callback<T>): Disposable?

    fun <T> getGoodList(callback: Callback<T>): Disposable?

    fun <T> getExchangeGood(exchange_good_id: String, callback: Callback<T>): Disposable?

    fun <T> addRecord(exchangeBean: ExchangeBean, callback: Callback<T>): Disposable?

    fun <T> getRecordList(size: String, callback: Callback<T>): Disposable?

    fun <T> queryIpLocation(ip: String, callback: Callback<T>): Disposable?

    fun <T> banUser(user: String, callback: Callback<T>): Disposable?

    fun <T> getRaffleStatisticsFail(aes: String, network_status: String, callback: Callback<T>): Disposable?

    fun <T> clickLottery(callback: Callback<T>): Disposable?

    fun <T> getCountDown(callback: Callback<T>): Disposable?

    fun <T> setCountDown(nextTime: Long, callback: Callback<T>): Disposable?

    fun <T> getRaffleStatistics(aes: String, callback: Callback<T>): Disposable?

    fun <T> getRaffleStatisticsNum(callback: Callback<T>): Disposable?

    fun <T> getGame(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> getVersion(gameKey: String, callback: Callback<T>): Disposable?

    fun <T> checkRiskIdentification(deviceToken: String, network_status: String, callback: Callback<T>): Disposable?
}
