package com.bytedance.applog.aggregation

import android.os.Looper

/**
 * 聚合统计的核心类
 *
 */
interface Aggregator {

    /**
     * @param metricsName 自定义指标名称
     * @param types 聚合混合类型，可以使用 count 与 sum，这样就相当于选择同时统计 count 和 sum 指标
     * @param dimensions 聚合维度
     * @param interval 指标出现区间
     */
    fun createTracker(
        metricsName: String,
        types: Int,
        dimensions: List<String>?,
        interval: List<Number>?
    ): Tracker

    /**
     * 获取聚合好的指标数据
     */
    fun setCallback(callback: AggregateCallback)

    companion object {
        // 聚合混合类型各个定义
        const val COUNT = 0b00001
        // Flags are single bits, so combine them with or, e.g. COUNT or SUM is 3.
        const val SUM = 0b00010
        const val AVG = 0b00100
        const val VALUES = 0b01000
        // INTERVAL only makes the entry output its interval string.
        const val INTERVAL = 0b10000

        @JvmStatic
        fun create(
            cache: AggregationCache,
            looper: Looper? = null
        ): Aggregator {
            // A null looper is passed through unchanged to the implementation.
            return AggregationImpl(
                cache,
                looper
            )
        }

        @JvmStatic
        fun createDefault(cache: AggregationCache): Aggregator {
            // Same as create with no looper.
            return create(cache)
        }
    }
}
