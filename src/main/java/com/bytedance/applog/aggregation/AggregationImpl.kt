/*
 * Groups tracked values into one entry per group in the cache and hands all entries to a callback,
 * after which the cache is emptied. Trackers and setCallback share one runner, so with a looper
 * all cache work runs in post order on that thread; without one it runs on whichever thread calls,
 * with no locking.
 */
package com.bytedance.applog.aggregation

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * Keeps one [MetricEntry] per group in the cache: a group is the metric name, the values of its
 * dimensions in the tracked params and the interval the value falls in. Work runs on the looper's
 * thread when a looper is given, else on the caller's.
 */
class AggregationImpl(private val cache: AggregationCache, looper: Looper?) : Aggregator {

    private val runner: ActionRunner = object : ActionRunner {
        private val handler = looper?.let { Handler(it) }

        override fun execute(action: () -> Unit) {
            if (handler == null) action() else handler.post(action)
        }
    }

    override fun createTracker(
        metricsName: String,
        types: Int,
        dimensions: List<String>?,
        interval: List<Number>?
    ): Tracker {
        return object : Tracker {
            /**
             * Queued through the runner, so with a looper the value is aggregated after track
             * returns.
             */
            override fun track(number: Any?, params: JSONObject?) {
                runner.execute { aggregate(metricsName, types, dimensions, interval, number, params) }
            }
        }
    }

    /**
     * Hands every aggregated entry to the callback and starts the next round empty.
     */
    override fun setCallback(callback: AggregateCallback) {
        runner.execute {
            callback.onResult(cache.getAll())
            cache.clear()
        }
    }

    private fun aggregate(
        name: String,
        types: Int,
        dimensions: List<String>?,
        interval: List<Number>?,
        number: Any?,
        params: JSONObject?
    ) {
        val dimensionValues = JSONObject()
        // Only dimensions present in params are kept; a missing one is left out of the group
        // rather than stored as null.
        dimensions?.forEach { key -> params?.opt(key)?.let { dimensionValues.put(key, it) } }
        val range = intervalOf(number, interval)
        // Example: name "pv", dimensions {"os":"a"} and range "[0,10)" give pv|{"os":"a"}|[0,10);
        // a null range prints as null.
        val groupId = "$name|$dimensionValues|$range"
        var entry = cache.get(groupId)
        if (entry == null) {
            // The first value of a group stamps the entry's creation time.
            entry = MetricEntry(name, groupId, types, System.currentTimeMillis(), dimensionValues, range)
            cache.insert(groupId, entry)
        }
        entry.addValue(number)
        // update runs for new entries too, after addValue has changed them.
        cache.update(groupId, entry)
    }

    /**
     * The range between two neighbouring bounds that holds the value, as "[low,high)"; null when no
     * bounds are given or the value is not a number.
     */
    private fun intervalOf(number: Any?, bounds: List<Number>?): String? {
        if (bounds.isNullOrEmpty() || number !is Number) {
            return null
        }
        // Example: bounds 10, 0, 5 sort to 0, 5, 10; value 7 gives "[5,10)", -1 gives "[-inf,0)",
        // and 10 gives "[10,+inf)" because a bound belongs to the range above it.
        val sorted = bounds.sortedBy { it.toDouble() }
        val value = number.toDouble()
        var low = "-inf"
        for (bound in sorted) {
            if (value < bound.toDouble()) {
                return "[$low,$bound)"
            }
            low = bound.toString()
        }
        return "[$low,+inf)"
    }
}
