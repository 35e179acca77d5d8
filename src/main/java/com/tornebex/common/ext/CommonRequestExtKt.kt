/*
 * Turns a string HTTP response into a ResultResponse, and builds a StringCallback that passes each
 * request stage to the handlers set in RequestCallbacks. An exception or a null body gives a
 * result holding only a message and that exception. Otherwise the body is read as JSON with code,
 * msg and data. The callback shows loading on start when asked and hides it in onFinish. When
 * offline, it cancels the request and, after 100 ms, reports a made-up error and then finishes.
 * Success and error both reach the same onResult handler, so that handler must check the result
 * itself.
 */
package com.tornebex.common.ext

import com.tornebex.common.app.CommonApp
import com.tornebex.common.app.NetErrorHandler
import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.NetworkUtils
import com.welsalix.fly.base.action.LoadingAction
import com.welsalix.fly.base.dialog.loading.LoadingConfig
import com.welsalix.fly.base.dialog.loading.LoadingDialog
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.callback.StringCallback
import com.welsalix.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义请求异常处理
 */
fun Response<String>.handleResponse(onResponse: (ResultResponse) -> Unit) {
    this.parseResponse(onResponse)
}

/**
 * 解析响应体
 */
internal fun Response<String>.parseResponse(onParse: ((ResultResponse) -> Unit)) {
    //拿到当前的Response
    val response = this
    //拿到响应体
    val body = response.body
    //拿住可能為空的异常信息
    val exception = response.exception
    // An exception wins over a body, so a failed request never reaches JSON parsing.
    if (null != exception || null == body) {
        onParse.invoke(
            ResultResponse(
                msg = NetErrorHandler.getErrorMessage(exception),
                exception = exception,
                response = response
            )
        )
        return
    }

    try {
        // The opt getters do not throw on missing keys, so only a body that is not a JSON object
        // reaches the catch. Data is taken as a string, so a nested object arrives as its JSON
        // text.
        val json = JSONObject(body)
        onParse.invoke(
            ResultResponse(
                code = json.optInt("code"),
                msg = json.optString("msg"),
                data = json.optString("data"),
                response = response
            )
        )
    } catch (e: JSONException) {
        // Here response.exception is already known to be null, so the message comes from
        // getErrorMessage(null) while the JSONException is kept.
        onParse.invoke(
            ResultResponse(
                msg = NetErrorHandler.getErrorMessage(response.exception),
                exception = e,
                response = response
            )
        )
    }
}

fun Any.stringCallback(
    isShowLoading: Boolean = true,
    requestCallback: RequestCallbacks.() -> Unit = {}
): StringCallback {
    val callback = RequestCallbacks().apply(requestCallback)
    return object : StringCallback() {

        override fun onError(response: Response<String>) {
            response.handleResponse { callback.onResult?.invoke(it) }
        }

        override fun onStart(disposable: Disposable) {
            callback.onStart?.invoke()

            // With no network the request is cancelled at once instead of being sent.
            if (!NetworkUtils.isConnected()) {
                FlyHttp.cancelSubscription(disposable)

                CommonApp.globalHandler.postDelayed({
                    // A bare Throwable makes parseResponse take its error branch.
                    val response = Response<String>().apply {
                        exception = Throwable()
                    }
                    onError(response)
                    onFinish()
                }, 100)
            } else {
                if (isShowLoading) {
                    // A receiver that implements LoadingAction shows its own loading; any other
                    // receiver falls back to the global LoadingDialog.
                    if (this@stringCallback is LoadingAction) {
                        this@stringCallback.showLoading(LoadingConfig(300L))
                    } else {
                        LoadingDialog.showLoading(300L)
                    }
                }
            }
        }

        override fun onSuccess(response: Response<String>) {
            response.handleResponse { callback.onResult?.invoke(it) }
        }

        override fun onFinish() {
            if (isShowLoading) {
                LoadingDialog.hideLoading()
            }

            callback.onFinish?.invoke()
        }
    }
}
