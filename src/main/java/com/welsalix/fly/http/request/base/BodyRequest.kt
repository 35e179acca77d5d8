/*
 * Builds the final OkHttp request for methods that send a body. It uses a JSON body once upJson
 * has been called, and otherwise a form body made from the params inherited from BaseRequest.
 */
package com.welsalix.fly.http.request.base

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

/**
 * A request with a body: the upJson text as JSON, with the params then in the URL's query; else
 * the params as a form.
 */
abstract class BodyRequest<R : BodyRequest<R>>(url: String, private val method: String) : BaseRequest<R>(url) {
    /**
     * Stays null until upJson is called. Once it is set, every later request built from this
     * object sends it.
     */
    private var json: String? = null

    /**
     * R is the concrete subclass, so this unchecked cast holds only when each subclass passes
     * itself as R. That is what lets upJson return the subclass for chaining.
     */
    @Suppress("UNCHECKED_CAST")
    fun upJson(json: String): R = (this as R).also { this.json = json }

    override fun generateRequest(url: HttpUrl, builder: Request.Builder): Request {
        val body = json?.let { RequestBody.create(MediaType.get("application/json; charset=utf-8"), it) }
        val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        // With JSON, urlWithParams() supplies the URL. Without JSON, the given url is used and the
        // params go into the form body, which is an empty form when there are none.
        return builder.url(if (body != null) urlWithParams() else url).method(method, body ?: form).build()
    }
}
