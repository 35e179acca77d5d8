/*
 * Keeps metric entries in a HashMap that exists only for the life of this object.
 */
package com.bytedance.applog.aggregation

/**
 * 使用一个 HashMap 在内存中缓存数据
 *
 */
class InMemoryAggregationCache : AggregationCache {

    private val cache = HashMap<String, MetricEntry>()

    override fun insert(metricName: String, entry: MetricEntry) {
        cache[metricName] = entry
    }

    override fun update(metricName: String, entry: MetricEntry) {
        // Update is the same overwrite as insert, so an absent key is simply added.
        insert(metricName, entry)
    }

    override fun get(groupId: String): MetricEntry? {
        return cache[groupId]
    }

    override fun getByName(name: String): List<MetricEntry> {
        // Scans every entry and compares each entry's own name field, not the map key.
        return cache.values.filter { it.name == name }
    }

    override fun clear() {
        cache.clear()
    }

    override fun getAll(): List<MetricEntry> {
        // Returns a copied list, so later map changes don't alter it.
        return cache.values.toList()
    }
}
