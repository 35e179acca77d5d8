/*
 * The framework's HTTP entry point. get, post and put return request builders. Every call runs on
 * the object graph's shared OkHttpClient, looked up afresh through the application each time. The
 * graph installs serverInterceptor, which can redirect all traffic through a system property.
 */
package com.welsalix.fly.http

import com.blankj.utilcode.util.Utils
import com.welsalix.fly.base.BaseFlyApplication
import com.welsalix.fly.http.request.GetRequest
import com.welsalix.fly.http.request.PostRequest
import com.welsalix.fly.http.request.PutRequest
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The framework's HTTP entry: get/post/put start a request builder; every request runs on the
 * OkHttpClient of the framework's object graph (BaseFlyApplication.appComponent).
 */
object FlyHttp {
    /**
     * The system property that sends every request to a server on this machine ("http://127.0.0.1:PORT"):
     * scheme, host and port are replaced, path and query kept, and the original host goes along in an
     * X-Original-Host header. Unset, requests go where their URLs say.
     */
    const val SERVER_PROPERTY = "gemdungeon.server"

    /** The graph's interceptor that applies [SERVER_PROPERTY], read on every request. */
    val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        // The property is read on every request; when it is unset or does not parse as a URL, the
        // request passes unchanged.
        val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.parse(it) }
            ?: return@Interceptor chain.proceed(request)
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        // header replaces any X-Original-Host already on the request.
        chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build())
    }

    /**
     * Throws ClassCastException when the application is not a BaseFlyApplication.
     */
    val client: OkHttpClient
        get() = (Utils.getApp() as BaseFlyApplication).appComponent.okHttpClient()

    fun get(url: String) = GetRequest(url)

    fun post(url: String) = PostRequest(url)

    fun put(url: String) = PutRequest(url)

    /**
     * Null and already-disposed subscriptions are ignored; disposing cancels the running OkHttp
     * call.
     */
    fun cancelSubscription(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
