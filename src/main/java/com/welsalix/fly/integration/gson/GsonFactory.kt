/*
 * Holds one shared Gson that toJson and fromJson both use. rebuild swaps it for one made from a
 * caller's builder.
 */
package com.welsalix.fly.integration.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The framework's one Gson. rebuild makes it again it from a configured builder (with the framework's
 * own options: nulls kept, HTML characters left as they are).
 */
object GsonFactory {
    /**
     * A default Gson is used until rebuild is first called.
     */
    var gson: Gson = Gson()
        private set

    fun rebuild(builder: GsonBuilder) {
        // These calls also change the caller's builder.
        gson = builder.serializeNulls().disableHtmlEscaping().create()
    }

    fun toJson(any: Any?): String? = any?.let { gson.toJson(it) }

    /**
     * Null or empty text and any parse error both give null. Only T's raw class is used, so T's
     * type arguments are lost.
     */
    inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, T::class.java) }.getOrNull()
}
