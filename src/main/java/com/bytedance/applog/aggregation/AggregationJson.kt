/*
 * JSON helpers for aggregation: shallow copying and merging of JSONObject keys, and parsing
 * strings into JSON without throwing.
 */
package com.bytedance.applog.aggregation

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.copy(): JSONObject {
    val dst = JSONObject()
    try {
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Values are put by reference, so nested objects and arrays are shared with the source
            // rather than duplicated.
            dst.put(key, opt(key))
        }
    } catch (t: Throwable) {
        // An error stops the copy, and any keys copied before it stay in the result.
        t.printStackTrace()
    }
    return dst
}

fun JSONObject.merge(src: JSONObject?): JSONObject {
    src?.let {
        try {
            val keys = it.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Keys from src overwrite same-named keys already in this object.
                put(key, it.opt(key))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    return this
}

fun String.toJsonArray(): JSONArray? {
    return try {
        JSONArray(this)
    } catch (e: Exception) {
        // Malformed input yields null instead of an exception.
        null
    }
}

fun String.toJsonObject(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }
}
