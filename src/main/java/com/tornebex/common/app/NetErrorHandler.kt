/*
 * Turns a network-call failure into a user-facing string resource. getErrorMessage matches the
 * throwable's type and hands HttpException on to getHttpErrorMessage. Parsing, casting and
 * null-pointer failures map to the request-failed text. Connection, TLS handshake and unknown-host
 * failures map to the connect-failed text, and socket timeouts map to the timeout text.
 */
package com.tornebex.common.app

import com.tornebex.common.R
import com.tornebex.common.ext.getFormattedString
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import retrofit2.HttpException
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException

object NetErrorHandler {
    const val SERVER_ERROR = 500

    /**
     * 408 请求超时
     */
    const val REQUEST_TIMEOUT = 408

    /**
     * 401 未授权
     */
    const val UNAUTHORIZED = 401

    /**
     * 403 禁止
     */
    const val FORBIDDEN = 403

    /**
     * 404 未找到
     */
    const val NOT_FOUND = 404

    /**
     * 502 错误网关
     */
    const val BAD_GATEWAY = 502

    /**
     * 503 服务不可用
     */
    const val SERVICE_UNAVAILABLE = 503

    /**
     * 504 网关超时
     */
    const val GATEWAY_TIMEOUT = 504

    /**
     * 获取网络错误信息
     */
    fun getErrorMessage(throwable: Throwable?): String {
        // Order matters: NullPointerException, ClassCastException and the Gson parse exceptions
        // are RuntimeExceptions, so they must be matched before the RuntimeException branch, which
        // would otherwise return their raw message.
        return when (throwable) {
            is HttpException -> {
                getHttpErrorMessage(throwable)
            }
            is JsonSyntaxException,
            is JSONException,
            is JsonParseException,
            is ParseException,
            is NotSerializableException -> R.string.common_net_request_failed.getFormattedString()
            is ClassCastException -> R.string.common_net_request_failed.getFormattedString()
            is ConnectException -> R.string.common_net_connect_failed.getFormattedString()
            is SocketTimeoutException -> R.string.common_net_request_timeout.getFormattedString()
            is SSLHandshakeException -> R.string.common_net_connect_failed.getFormattedString()
            is UnknownHostException -> R.string.common_net_connect_failed.getFormattedString()
            is NullPointerException -> R.string.common_net_request_failed.getFormattedString()
            is RuntimeException -> {
                // Any other unchecked exception shows its own message, or the abnormal-operation
                // text when message is null.
                throwable.message ?: R.string.common_net_abnormal_operation.getFormattedString()
            }
            else -> {
                // Reached for a null throwable and for checked exceptions not listed above.
                // Current connectivity picks the text: offline gives connect-failed, online gives
                // request-failed.
                val flag = NetworkUtils.isConnected()
                if (!flag) {
                    R.string.common_net_connect_failed.getFormattedString()
                } else {
                    R.string.common_net_request_failed.getFormattedString()
                }
            }
        }
    }

    /**
     * 解析 HTTP 错误返回值
     */
    fun getHttpErrorMessage(httpException: HttpException): String {
        val code = httpException.code()
        return when (code) {
            // Every status code gives the same service-timeout text, because the listed codes and
            // the else branch return the same string; for example, 404 and 418 both end here.
            BAD_GATEWAY,
            GATEWAY_TIMEOUT,
            REQUEST_TIMEOUT,
            FORBIDDEN,
            NOT_FOUND,
            SERVER_ERROR,
            SERVICE_UNAVAILABLE,
            UNAUTHORIZED -> R.string.common_net_connect_service_timeout.getFormattedString()
            else -> R.string.common_net_connect_service_timeout.getFormattedString()
        }
    }
}
