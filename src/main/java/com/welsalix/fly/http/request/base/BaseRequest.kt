/*
 * A fluent, self-typed request builder that collects headers, params and per-request settings.
 * build freezes them into an OkHttp Request. execute wraps an enqueued call in an RxJava
 * Observable: I/O failures are retried, and every outcome, including the final error, reaches the
 * callback on the main thread as a Response. Disposing the returned Disposable cancels the call,
 * and no callbacks follow.
 */
package com.welsalix.fly.http.request.base

import android.util.Log
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.Callback
import com.welsalix.fly.http.model.Response
import com.welsalix.fly.utils.LogSwitch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Call
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A request builder: headers, params, retries, timeout and logging (while the framework's log
 * switch LogSwitch allows it), then build() and
 * execute(callback). The call runs on the graph's OkHttpClient (its dispatcher's executor); a
 * failed connection is tried again retryCount times; the callback hears of it on the main thread.
 */
abstract class BaseRequest<R : BaseRequest<R>>(val url: String) {
    /**
     * set replaces any earlier value under the same name.
     */
    protected val headers = Headers.Builder()
    /**
     * Insertion order is the query order; repeating a key replaces its value in place.
     */
    protected val params = LinkedHashMap<String, String>()
    /**
     * The number of resubscriptions after an I/O failure, so 3 allows up to four attempts.
     */
    private var retryCount = 3
    /**
     * 0 or less keeps the shared client's timeouts.
     */
    private var timeOut = 0L
    private var printEnable = true
    /**
     * Cached by build; header or param changes after build are ignored unless build is called
     * again.
     */
    private var request: Request? = null

    @Suppress("UNCHECKED_CAST")
    private val self: R get() = this as R

    /**
     * A null value leaves any existing header untouched.
     */
    fun headers(key: String, value: String?): R = self.also { if (value != null) headers.set(key, value) }

    /**
     * A null value is sent as an empty parameter.
     */
    fun params(key: String, value: String?): R = self.also { params[key] = value.orEmpty() }

    fun retryCount(retryCount: Int): R = self.also { this.retryCount = retryCount }

    /** The connect, read and write timeout of this request, in milliseconds. */
    fun timeOut(timeOut: Long): R = self.also { this.timeOut = timeOut }

    fun setPrintEnable(printEnable: Boolean): R = self.also { this.printEnable = printEnable }

    /** The OkHttp request of this builder, with [url] and the headers set. */
    protected abstract fun generateRequest(url: HttpUrl, builder: Request.Builder): Request

    /** The URL with [params] added to its query. */
    protected fun urlWithParams(): HttpUrl = HttpUrl.get(url).newBuilder()
        .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()

    /**
     * HttpUrl.get throws IllegalArgumentException for a malformed url.
     */
    fun build(): R = self.also { request = generateRequest(HttpUrl.get(url), Request.Builder().headers(headers.build())) }

    fun <T> execute(callback: Callback<T>): Disposable {
        // Builds on first execute when build was not called.
        val request = request ?: build().request!!
        val client = FlyHttp.client.let {
            // newBuilder shares the original client's pool and dispatcher while using its own
            // timeouts.
            if (timeOut <= 0) it else it.newBuilder().connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS).writeTimeout(timeOut, TimeUnit.MILLISECONDS).build()
        }
        // Logging needs both this request's flag and the global switch, read once per execute.
        val printEnable = printEnable && LogSwitch.isLogEnabled()
        return Observable.create<Response<T>> { emitter ->
            if (emitter.isDisposed) return@create
            // A new call per subscription, so each retry sends the request again.
            val call = client.newCall(request)
            // Disposing the subscription cancels the in-flight call.
            emitter.setCancellable(call::cancel)
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (printEnable) Log.d(TAG, "${request.method()} ${request.url()} failed: $e")
                    // tryOnError drops the error when the stream is already disposed, instead of
                    // sending it to RxJava's global handler.
                    emitter.tryOnError(e)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    if (printEnable) Log.d(TAG, "${request.method()} ${request.url()} -> ${response.code()}")
                    // Conversion runs here on the dispatcher thread; HTTP error statuses come out
                    // as a Response with an exception, not as a stream error, so they are never
                    // retried.
                    emitter.onNext(convert(response, callback))
                    emitter.onComplete()
                }
            })
        }
            .retry(retryCount.toLong())
            .onErrorReturn { Response<T>().apply { exception = it } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(callback::onStart)
            .subscribe({ if (it.exception == null) callback.onSuccess(it) else callback.onError(it) }, {}, callback::onFinish)
    }

    /**
     * use closes the raw response on every path, after conversion.
     */
    private fun <T> convert(raw: okhttp3.Response, callback: Callback<T>): Response<T> = Response<T>().apply {
        raw.use {
            try {
                // A non-2xx status becomes a retrofit HttpException carrying the status and error
                // body.
                if (it.isSuccessful) body = callback.convertResponse(it)
                else exception = HttpException(retrofit2.Response.error<T>(it.body()!!, it))
            } catch (e: Exception) {
                // Converter failures are reported through onError as well.
                exception = e
            }
        }
    }

    companion object {
        private const val TAG = "FlyHttp"
    }
}
