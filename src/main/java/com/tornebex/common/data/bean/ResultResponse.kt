/*
 * Keeps the decoded fields beside the raw response, so parse can fall back to the body text and
 * read it with the framework's shared Gson.
 */
package com.tornebex.common.data.bean

import com.welsalix.fly.http.model.Response
import com.welsalix.fly.integration.gson.GsonFactory

/**
 * A server reply as stringCallback parses it: the {code, msg, data} of the JSON body (data as its
 * JSON text), or, when the request failed, NetErrorHandler's message and the exception.
 */
data class ResultResponse(
    val code: Int = 0,
    val msg: String = "",
    val data: String? = null,
    val exception: Throwable? = null,
    val response: Response<String>? = null,
) {
    /** The server answers code 200 for a request it carried out. */
    val isSuccess: Boolean get() = code == 200

    /**
     * The reply as [T]: its data, or the whole body for a reply without one (a host that answers
     * plain JSON, such as WeChat's); String gives the JSON text itself.
     */
    inline fun <reified T> parse(): T {
        val json = data?.takeIf { it.isNotEmpty() } ?: response?.body.orEmpty()
        // A String target gets the JSON text unparsed; any other T is built by Gson from it.
        // Because T is reified, T::class.java can reach fromJson.
        return if (T::class == String::class) json as T else GsonFactory.gson.fromJson(json, T::class.java)
    }
}
