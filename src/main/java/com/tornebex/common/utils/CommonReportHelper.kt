/*
 * Sends ad-event and install statistics to caller-given URLs through FlyHttp and passes each
 * ResultResponse to the caller's callback. reportAction first bumps a per-action counter in
 * AppCache through nextActionNumber and sends the new count as "number", while tmpStatic sends an
 * action with a free-form ext and no counter. uploadEquip uses two AppCache flags and a stored
 * UP_ID to decide whether to post device identifiers, fetching the OAID first. Its success handler
 * clears those flags, so later calls end early with a local 200 result.
 */
package com.tornebex.common.utils

import com.blankj.utilcode.util.LogUtils
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.SPUtils
import com.welsalix.fly.http.FlyHttp

object CommonReportHelper {
    /*****常量*****/
    const val NATIVE_CLICK = "native_click"
    const val NATIVE_SHOW = "native_show"
    const val NATIVE_REQUEST = "native_request"
    const val REWARD_CLICK = "reward_click"
    const val REWARD_SHOW = "reward_show"
    const val REWARD_REQUEST = "reward_request"
    const val INSERT_CLICK = "insert_click"
    const val INSERT_SHOW = "insert_show"
    const val INSERT_REQUEST = "insert_request"
    const val BANNER_CLICK = "banner_click"
    const val BANNER_SHOW = "banner_show"
    const val BANNER_REQUEST = "banner_request"
    const val SPLASH_CLICK = "splash_click"
    const val SPLASH_SHOW = "splash_show"
    const val SPLASH_REQUEST = "splash_request"
    /**
     * INIT has no counter of its own; nextActionNumber reports AppCache.appOpenDays for it without
     * changing it.
     */
    const val INIT = "init"

    /**
     * action加1并返回最新值（init 不加1，未知 action 返回1）
     */
    fun nextActionNumber(action: String): Int {
        // Only the fifteen ad actions are incremented here; INIT and any unknown string match no
        // branch and change nothing.
        when (action) {
            NATIVE_CLICK -> AppCache.nativeClickCount++
            NATIVE_SHOW -> AppCache.nativeShowCount++
            NATIVE_REQUEST -> AppCache.nativeRequestCount++
            REWARD_CLICK -> AppCache.rewardClickCount++
            REWARD_SHOW -> AppCache.rewardShowCount++
            REWARD_REQUEST -> AppCache.rewardRequestCount++
            INSERT_CLICK -> AppCache.insertClickCount++
            INSERT_SHOW -> AppCache.insertShowCount++
            INSERT_REQUEST -> AppCache.insertRequestCount++
            BANNER_CLICK -> AppCache.bannerClickCount++
            BANNER_SHOW -> AppCache.bannerShowCount++
            BANNER_REQUEST -> AppCache.bannerRequestCount++
            SPLASH_CLICK -> AppCache.splashClickCount++
            SPLASH_SHOW -> AppCache.splashShowCount++
            SPLASH_REQUEST -> AppCache.splashRequestCount++
        }
        // Reads back the counter just incremented, so a nativeClickCount of 4 becomes 5 and 5 is
        // returned. An unknown action gets 1 on every call because it has no counter.
        return when (action) {
            NATIVE_CLICK -> AppCache.nativeClickCount
            NATIVE_SHOW -> AppCache.nativeShowCount
            NATIVE_REQUEST -> AppCache.nativeRequestCount
            REWARD_CLICK -> AppCache.rewardClickCount
            REWARD_SHOW -> AppCache.rewardShowCount
            REWARD_REQUEST -> AppCache.rewardRequestCount
            INSERT_CLICK -> AppCache.insertClickCount
            INSERT_SHOW -> AppCache.insertShowCount
            INSERT_REQUEST -> AppCache.insertRequestCount
            BANNER_CLICK -> AppCache.bannerClickCount
            BANNER_SHOW -> AppCache.bannerShowCount
            BANNER_REQUEST -> AppCache.bannerRequestCount
            SPLASH_CLICK -> AppCache.splashClickCount
            SPLASH_SHOW -> AppCache.splashShowCount
            SPLASH_REQUEST -> AppCache.splashRequestCount
            INIT -> AppCache.appOpenDays
            else -> 1
        }
    }

    /**
     * 基础数据统计-动作
     */
    fun reportAction(
        url: String,
        action: String,
        networkPlacementId: String,
        adSourceId: String,
        placementId: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit,
    ) {
        // action加1并返回最新值
        val number = nextActionNumber(action)
        // Logs the number before the request, so it shows even when the request fails.
        LogUtils.dTag("ReportAction", "action:${action}   number:$number")

        // The counter has already advanced at this point, so a failed request still uses up that
        // number. retryCount(0) means the request is tried only once.
        FlyHttp.get(url)
            .params("action", action)
            .params("number", number.toString())
            .params("network_placement_id", networkPlacementId)
            .params("ad_source_id", adSourceId)
            .params("placement_id", placementId)
            .retryCount(0)
            .setPrintEnable(isPrintEnable)
            .build()
            .execute(stringCallback(false) {
                // The callback's result is forwarded unchanged, whether it succeeded or failed.
                onResult { onResult.invoke(it) }
            })
    }

    /**
     * 临时统计上报
     */
    fun tmpStatic(
        url: String,
        action: String,
        ext: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit,
    ) {
        // Unlike reportAction, this touches no counter and sends only action and ext.
        FlyHttp.get(url)
            .params("action", action)
            .params("ext", ext)
            .retryCount(0)
            .setPrintEnable(isPrintEnable)
            .build()
            .execute(stringCallback(false) {
                // Every result is forwarded as it is; nothing is recorded locally.
                onResult { onResult.invoke(it) }
            })
    }

    /**
     * 装机
     */
    fun uploadEquip(
        url: String,
        isPrintEnable: Boolean = false,
        onResult: (ResultResponse) -> Unit = {},
    ) {
        // 带UpId上传成功后，isUploadEquipWithUpid 设置为false
        if (!AppCache.isUploadEquipWithUpid) {
            // Once a post with an UpId has succeeded, every later call stops here with a 200
            // result and makes no request.
            onResult.invoke(ResultResponse(200))
            return
        } // 如果不是新版本，并且没有UpId，就不再上传了

        // The UP_ID is read from the "anythink_sdk" preferences, and a missing value becomes an
        // empty string, which counts as blank below.
        val upId = SPUtils.getInstance("anythink_sdk")
            .getString("UP_ID") ?: ""
        // With no pending new upload and no UP_ID there is nothing to send, so the caller gets a
        // 200 result without any request.
        if (!AppCache.isNewUploadEquip && upId.isBlank()) {
            onResult.invoke(ResultResponse(200))
        } else { // 先请求oaid 再 上传装机
            // The upload runs inside the OAID callback, so nothing is posted until that callback
            // fires.
            UMConfig.getOaid {
                uploadEquipWithOaid(url, upId, isPrintEnable, onResult, it)
            }
        }
    }

    private fun uploadEquipWithOaid(
        url: String,
        upId: String,
        isPrintEnable: Boolean,
        onResult: (ResultResponse) -> Unit,
        oaid: String,
    ) {
        // Each identifier is sent twice, under an upper-case key and a lower-case key.
        FlyHttp.post(url)
            .params("ANDROIDID", CommonConfig.androidId)
            .params("IMEI", CommonConfig.imei)
            .params("OAID", oaid)
            .params("androidid", CommonConfig.androidId)
            .params("imei", CommonConfig.imei)
            .params("oaid", oaid)
            .params("mac", CommonConfig.macAddress)
            .params("upid", upId)
            .retryCount(0)
            .setPrintEnable(isPrintEnable)
            .build()
            .execute(stringCallback(false) {
                onResult { result ->
                    if (result.isSuccess) {
                        // After any successful post, a later call with a blank UP_ID stops at the
                        // check above. For example, the first run posts without an UpId, the next
                        // call skips, and posting resumes once UP_ID is stored.
                        AppCache.isNewUploadEquip = false
                        if (upId.isNotBlank()) { // 只有带UpId上传成功，才不再上传
                            // Uploading stops for good only after a success that carried an UpId;
                            // a success without one leaves this flag set.
                            AppCache.isUploadEquipWithUpid = false
                        }
                    }
                    // As in reportAction, onResult gets every result, failures included; with
                    // retryCount(0) nothing retries within this call.
                    onResult.invoke(result)
                }
            })
    }
}
