package com.tornebex.common.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 广告位配置
 */
@Keep
@Parcelize
data class AdCodeResponse(
    var splashAdCode: String = "", // 开屏页广告位id
    var insertAdCode: String = "", // 插屏广告位id
    var rewardAdCode: String = "", // 激励广告位id
    var coinNativeAdCode: String = "", // 金币充值页原生广告id
    var otherNativeAdCode: String = "", // 其他页面原生广告id
    var exitNativeAdCode: String = "", // 首页退出弹出弹框广告位id
    var tbCouponRewardAdCode: String = "", // 淘宝优惠券广告位id
) : Parcelable {
}
