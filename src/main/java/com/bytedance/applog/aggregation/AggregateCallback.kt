/*
 * Receives the list of aggregated metric entries once results are ready.
 */
package com.bytedance.applog.aggregation

/**
 * 聚合统计的后续回调
 */
interface AggregateCallback {
    fun onResult(aggregateData: List<MetricEntry>)
}
