/*
 * The concrete request builders: GET puts its params in the query, while POST and PUT come from
 * BodyRequest with their method names.
 */
package com.welsalix.fly.http.request

import com.welsalix.fly.http.request.base.BaseRequest
import com.welsalix.fly.http.request.base.BodyRequest
import okhttp3.HttpUrl
import okhttp3.Request

/** A GET: the params go in the URL's query. */
class GetRequest(url: String) : BaseRequest<GetRequest>(url) {
    /**
     * Ignores the url argument and rebuilds the URL from the string and params, so the params land
     * in the query.
     */
    override fun generateRequest(url: HttpUrl, builder: Request.Builder): Request = builder.url(urlWithParams()).get().build()
}

/**
 * BodyRequest receives "POST" as the method.
 */
class PostRequest(url: String) : BodyRequest<PostRequest>(url, "POST")

class PutRequest(url: String) : BodyRequest<PutRequest>(url, "PUT")
