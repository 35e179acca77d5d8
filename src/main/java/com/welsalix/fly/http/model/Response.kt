/*
 * A mutable result holder that BaseRequest fills and hands to callbacks.
 */
package com.welsalix.fly.http.model

/**
 * A request's outcome as a callback gets it: the converted [body], or the [exception] that ended it.
 */
class Response<T> {
    /**
     * Null on failure, and also when the converter itself returned null.
     */
    var body: T? = null
    var exception: Throwable? = null
}
