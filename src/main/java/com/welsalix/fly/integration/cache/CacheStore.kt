/*
 * CacheService is a plain insertion-ordered LinkedHashMap with no size limit or eviction of its
 * own.
 */
package com.welsalix.fly.integration.cache

object CacheStore {
    /** The graph's in-memory cache, one per application. */
    class CacheService<K, V> : LinkedHashMap<K, V>()
}
