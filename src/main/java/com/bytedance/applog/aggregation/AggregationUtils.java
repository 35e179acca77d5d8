/*
 * Final class with only a private constructor, so nothing can instantiate it.
 */
package com.bytedance.applog.aggregation;

public final class AggregationUtils {

    private AggregationUtils() {
    }

}
