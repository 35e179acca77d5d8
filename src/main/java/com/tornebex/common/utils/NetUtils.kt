/*
 * Searches a remote app store by application name and returns the entry whose package name
 * matches, or null. The request is built with fixed query parameters, then adjusted by the
 * caller's baseRequest lambda and run through stringCallback, and the result is parsed with Gson.
 * A second helper turns the current network type into a short label.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonConfig
import com.tornebex.common.data.bean.HwMarketData
import com.tornebex.common.data.bean.HwMarketResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.request.GetRequest
import com.welsalix.fly.http.request.base.BaseRequest
import com.welsalix.fly.integration.gson.GsonFactory
import java.net.URLEncoder

object NetUtils {

    /**
     * 请求华为商店获取当前应用信息
     */
    fun getAppInfoByHwMarket(
        appName: String = CommonConfig.appName,
        packageName: String = CommonConfig.packageName,
        baseRequest: BaseRequest<*>.() -> Unit = {},
        useCache: Boolean = false,
        callback: (HwMarketData?) -> Unit
    ) {
        // Only the first page, up to 25 results, is requested, with no retries and a timeout of 60
        // * 1000. The app name is URL-encoded as UTF-8 inside the uri parameter, so "My App"
        // becomes "searchApp|My+App".
        val request: GetRequest = FlyHttp.get("https://web-drcn.hispace.dbankcloud.cn/uowap/index")
            .params("uri", "searchApp|${URLEncoder.encode(appName, "UTF-8")}")
            .params("method", "internal.getTabDetail")
            .params("serviceType", "20")
            .params("reqPageNum", "1")
            .params("maxResults", "25")
            .params("version", "10.0.0")
            .params("zone", "")
            .params("locale", "zh")
            .retryCount(0)
            .timeOut(60 * 1000)
        // This runs after the defaults, so the caller can override or add parameters.
        request.baseRequest()

        request.build().execute(stringCallback(useCache) {
            onResult { response ->
                val responseString = response.response?.body
                // A missing body and JSON that fails to parse both give null, which is passed to
                // the callback.
                val data: HwMarketResponse? = if (responseString != null) {
                    try {
                        GsonFactory.gson.fromJson<HwMarketResponse>(
                            responseString,
                            object : TypeToken<HwMarketResponse>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (data == null) {
                    callback.invoke(null)
                    return@onResult
                }

                // The search can return other apps, so entries are matched by exact package name;
                // the first match across all layout blocks wins, and no match gives null.
                for (layoutData in data.layoutData) {
                    for (lData in layoutData.dataList) {
                        if (packageName == lData.packageName) {
                            callback.invoke(lData)
                            return@onResult
                        }
                    }
                }
                callback.invoke(null)
            }
        })
    }

    /**
     * 获取网络类型名字
     */
    fun getNetworkTypeName(): String {
        // Any type not listed here, such as no connection, maps to "NETWORK_NO".
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "UNKNOWN"
            else -> "NETWORK_NO"
        }
    }
}
