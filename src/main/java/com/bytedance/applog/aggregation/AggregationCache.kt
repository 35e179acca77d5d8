/*
 * Declares storage for metric entries, written under a metric name key and read back singly, by
 * name, or all at once.
 */
package com.bytedance.applog.aggregation

/**
 * 聚合统计缓存
 *
 */
interface AggregationCache {

    fun insert(metricName: String, entry: MetricEntry)

    fun update(metricName: String, entry: MetricEntry)

    fun get(groupId: String): MetricEntry?

    fun getByName(name: String): List<MetricEntry>

    fun clear()

    fun getAll(): List<MetricEntry>
}
