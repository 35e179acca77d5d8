/*
 * Maps each share target to its share-SDK media constant and the package name of the app that
 * handles it.
 */
package com.tornebex.common.utils.umeng

import com.umeng.socialize.bean.SHARE_MEDIA

enum class UMPlatform(val thirdParty: SHARE_MEDIA, val packageName: String) {
    /**
     * Some entries share one package, so a package name doesn't identify a single platform.
     */
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm"),
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    ALIPAY(SHARE_MEDIA.ALIPAY, "com.eg.android.AlipayGphone");
}
