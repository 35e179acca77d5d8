/*
 * Holds one metric's running aggregate. addValue updates the count, the sum, the collected values
 * and the end time according to the aggregation-type bit flags. restore reloads saved totals, and
 * toJson reports them alongside the entry's params.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

/**
 * 单个指标实体类
 */
class MetricEntry(
    val name: String,
    val groupId: String,
    val aggregationTypes: Int,
    val startTime: Long,
    val params: JSONObject?,
    val interval: String?
) {
    /**
     * Only addValue and restore change this.
     */
    var count: Int = 0
        private set

    /**
     * 只累加 Number 类型的指标值
     */
    var sum: Double = 0.0
        private set

    var endTime: Long = 0

    var values: JSONArray? = null

    init {
        // The end time equals the start time until a value is added.
        endTime = startTime
    }

    fun addValue(value: Any?) {
        count++
        if (aggregationTypes and Aggregator.SUM > 0 && value is Number) {
            sum += value.toDouble()
        }
        if (aggregationTypes and Aggregator.VALUES > 0) {
            if (values == null) {
                values = JSONArray()
            }
            // Values are appended in call order, and non-numbers are included.
            values?.put(value)
        }
        // The end time is the wall-clock time of the latest addValue.
        endTime = System.currentTimeMillis()
    }

    /**
     * 恢复已缓存的指标数据
     */
    fun restore(count: Int, sum: Double, endTime: Long, values: JSONArray?) {
        // Totals are set directly, without checking the aggregation flags.
        this.count = count
        this.sum = sum

        this.endTime = endTime
        this.values = values
    }

    /**
     * 指标信息输出
     */
    fun toJson(): JSONObject {
        // Params are copied into a fresh object first, so the metric keys written after them
        // override any same-named param keys.
        val json = JSONObject().merge(params)
        json.put("metrics_start_ms", startTime)
        json.put("metrics_end_ms", endTime)
        json.put("metrics_aggregation", aggregationTypes)
        json.put("metrics_count", count)
        if (aggregationTypes and Aggregator.SUM > 0) {
            json.put("metrics_sum", sum)
        }
        if (aggregationTypes and Aggregator.AVG > 0) {
            // The average is computed at output time, so a sum of 10.0 over a count of 4 gives
            // 2.5.
            json.put("metrics_avg", sum / count)
        }
        if (aggregationTypes and Aggregator.VALUES > 0) {
            json.put("metrics_values", values)
        }
        if (aggregationTypes and Aggregator.INTERVAL > 0) {
            json.put("metrics_interval", interval)
        }
        return json
    }
}
