/*
 * Singleton holding a constant store address plus mutable global flags and status-bar parameters
 * that any caller may reassign.
 */
package com.tornebex.common.data.constant

import com.gyf.immersionbar.BarParams

object AppConfig {

    const val APP_STORE_URL = "https://web-drcn.hispace.dbankcloud.cn/uowap/index"

    var immersiveBarEnabled = false

    /**
     * 沉浸式状态栏参数
     */
    var barParams: BarParams? = null

    var autoLoadEnabled = true
}
