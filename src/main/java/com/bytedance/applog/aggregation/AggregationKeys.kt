/*
 * Holds the JSON key names used to describe metric data, such as params, group id, time range and
 * aggregate values.
 */
package com.bytedance.applog.aggregation

/**
 * 指标 Key 常量
 *
 */
object AggregationKeys {
    const val PARAMS = "params"
    const val COUNT_TYPE = 1
    const val METRICS = "metrics"
    const val NAME = "name"
    const val GROUP_ID = "group_id"
    const val START_TIME = "start_time"
    const val AGG_TYPES = "agg_types"
    const val END_TIME = "end_time"
    const val INTERVAL = "interval"
    const val COUNT = "count"
    const val SUM = "sum"
    const val VALUE_ARRAY = "value_array"
}
