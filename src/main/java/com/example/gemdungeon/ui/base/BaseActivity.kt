/*
 * Common parent for the app's screens, supplying two fixed colours, a shared view model,
 * status-bar spacing helpers and two device queries. Lifecycle callbacks report to AppLog and then
 * call overridable web-view hooks, and onCreate runs the overridable device check after the parent
 * setup. Subclasses override only the empty hooks they need.
 */
package com.example.gemdungeon.ui.base

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.tornebex.common.ui.activities.CommonActivity
import com.bytedance.applog.AppLog
import com.example.gemdungeon.domain.event.SharedViewModel
import com.gyf.immersionbar.ImmersionBar.getStatusBarHeight
import com.welsalix.navigation.ext.lazyAppViewModel
import com.welsalix.fly.http.FlyHttp
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

abstract class BaseActivity : CommonActivity() {
    /**
     * Parsed once per activity. Subclasses change a colour by overriding its getter, not these
     * fields.
     */
    private val accentColor = Color.parseColor("#FBC036")
    private val grayColor = Color.parseColor("#9a9a9a")

    @ColorInt
    open fun getAccentColor() = accentColor

    @ColorInt
    open fun getGrayColor() = grayColor

    // 通过 lazy 的方式委托初始化
    val sharedViewModel: SharedViewModel by lazyAppViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkSecurityAndBan()
    }

    /** The page's check of the device once it is set up; a page that bans risky devices overrides it. */
    open fun checkSecurityAndBan() {}

    /** Pauses and resumes the page's web view with the page. */
    open fun pauseAgentWeb() {}

    open fun resumeAgentWeb() {}

    override fun onPause() {
        super.onPause()
        // AppLog hears of the pause before the subclass pauses its web view, and onResume keeps
        // the same order after super.
        AppLog.onPause(this)
        pauseAgentWeb()
    }

    override fun onResume() {
        super.onResume()
        AppLog.onResume(this)
        resumeAgentWeb()
    }

    fun setTopMargin(view: View) {
        // The cast throws if the view's parent does not use margin layout params. Reassigning the
        // params makes the new margin take effect.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight(this)
        view.layoutParams = layoutParams
    }

    fun fillStatus(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = getStatusBarHeight(this)
        view.layoutParams = layoutParams
    }

    fun getNetworkStatus(): String {
        val cm = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Only a connected Wi-Fi network gives "0". Mobile data, no network or a null info all
        // give "1".
        return if (networkInfo?.isConnected == true) {
            "0"
        } else {
            "1"
        }
    }

    fun fetchPublicIp(): String? {
        try {
            // The stand-in server setting (FlyHttp.SERVER_PROPERTY) answers for ipify too.
            val url = URL(System.getProperty(FlyHttp.SERVER_PROPERTY)?.let { "$it/" } ?: "https://api.ipify.org/")
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000

            // This call blocks, with 5-second connect and read limits. Anything thrown, including
            // Android's refusal of network use on the main thread, is printed and ends in a null
            // result.
            val responseCode = conn.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(conn.inputStream))
                val response = StringBuilder()
                var inputLine: String?
                while (reader.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                }
                reader.close()
                return response.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
