/*
 * Checks how Aggregator groups tracked values. aggregate() builds a fresh aggregator over an
 * in-memory cache and a tracker named ad_reward with "slot" as its only dimension, tracks each
 * value, and reads the metric entries back as JSON. The two tests request different kinds through
 * bit flags and check which metrics_* keys appear for each dimension value or range.
 */
package com.bytedance.applog.aggregation

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AggregatorTest {

    /**
     * types is a bitwise OR of Aggregator kinds, and interval holds range bounds. Every params
     * object also carries "other", which must not appear in the results, because only "slot" is a
     * dimension.
     */
    private fun aggregate(types: Int, interval: List<Number>?, vararg tracked: Pair<Any?, String>): List<JSONObject> {
        val aggregator = Aggregator.createDefault(InMemoryAggregationCache())
        val tracker = aggregator.createTracker("ad_reward", types, listOf("slot"), interval)
        tracked.forEach { (value, slot) -> tracker.track(value, JSONObject().put("slot", slot).put("other", 1)) }
        var result = emptyList<JSONObject>()
        // result is read as soon as setCallback returns, so the tests hold only if the callback
        // receives the entries during that call. Sorting by JSON text gives a fixed order for
        // destructuring.
        aggregator.setCallback(object : AggregateCallback {
            override fun onResult(aggregateData: List<MetricEntry>) {
                result = aggregateData.map { it.toJson() }.sortedBy { it.toString() }
            }
        })
        return result
    }

    @Test
    fun eachKindIsAggregatedPerDimensionValue() {
        // With all four kinds, "x" counts toward count and values but not toward sum. So home
        // gives count 3, sum 10+20=30 and avg 30/3=10.
        val all = Aggregator.COUNT or Aggregator.SUM or Aggregator.AVG or Aggregator.VALUES
        val (home, shop) = aggregate(all, null, 10 to "home", 20 to "home", "x" to "home", 4 to "shop")

        assertEquals("home", home.getString("slot"))
        assertFalse(home.has("other"))
        assertEquals(3, home.getInt("metrics_count"))
        assertEquals(30.0, home.getDouble("metrics_sum"), 0.0)
        assertEquals(10.0, home.getDouble("metrics_avg"), 0.0)
        assertEquals("[10,20,\"x\"]", home.getJSONArray("metrics_values").toString())
        assertEquals(1, shop.getInt("metrics_count"))
        assertEquals(4.0, shop.getDouble("metrics_sum"), 0.0)
        // shop has no metrics_interval because INTERVAL was not among the requested kinds.
        assertFalse(shop.has("metrics_interval"))
    }

    @Test
    fun intervalKindGroupsValuesByTheirRange() {
        // Bounds are given out of order as 100, 10, yet the ranges come out ascending. 5 falls in
        // [-inf,10), 50 and 60 in [10,100), and 500 in [100,+inf), giving counts 1, 2 and 1, one
        // entry per range.
        val entries = aggregate(Aggregator.COUNT or Aggregator.INTERVAL, listOf(100, 10), 5 to "a", 50 to "a", 60 to "a", 500 to "a")

        assertEquals(
            mapOf("[-inf,10)" to 1, "[10,100)" to 2, "[100,+inf)" to 1),
            entries.associate { it.getString("metrics_interval") to it.getInt("metrics_count") }
        )
        // Without SUM among the kinds, no entry carries metrics_sum.
        assertFalse(entries[0].has("metrics_sum"))
    }
}
