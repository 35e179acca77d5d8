/*
 * A request's callback contract; BaseRequest.execute drives it.
 */
package com.welsalix.fly.http.callback

import com.welsalix.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A request's callbacks, all on the main thread: onStart when it is started, then onSuccess or
 * onError, then onFinish. convertResponse turns the HTTP reply into the body, off the main thread.
 */
interface Callback<T> {
    fun onStart(disposable: Disposable)

    fun onSuccess(response: Response<T>)

    fun onError(response: Response<T>)

    fun onFinish()

    /**
     * Called on an OkHttp dispatcher thread and only for successful statuses; anything it throws
     * becomes the response's exception.
     */
    fun convertResponse(response: okhttp3.Response): T
}
