/*
 * Records one value for a metric, with optional extra params.
 */
package com.bytedance.applog.aggregation

import org.json.JSONObject

/**
 * 记录一次指标数值
 */
interface Tracker {
    fun track(number: Any?, params: JSONObject? = null)
}
