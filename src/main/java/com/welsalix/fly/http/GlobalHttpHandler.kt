/*
 * A hook around every request and response of the shared OkHttpClient, installed as its outermost
 * interceptor.
 */
package com.welsalix.fly.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Sees every request of the framework's OkHttpClient before it goes out and every response as it
 * comes back, and may replace either.
 */
interface GlobalHttpHandler {
    /**
     * Whatever request is returned is the one that proceeds.
     */
    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request

    /**
     * Whatever response is returned is the one the caller receives.
     */
    fun onHttpResultResponse(chain: Interceptor.Chain, response: Response): Response
}
