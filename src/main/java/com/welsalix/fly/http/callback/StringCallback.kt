package com.welsalix.fly.http.callback

/** A callback whose body is the reply's text. */
abstract class StringCallback : Callback<String> {
    /**
     * A missing body gives an empty string; string reads and closes the body.
     */
    override fun convertResponse(response: okhttp3.Response): String = response.body()?.string().orEmpty()
}
