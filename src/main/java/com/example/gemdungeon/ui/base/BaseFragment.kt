package com.example.gemdungeon.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.AppLog
import com.example.gemdungeon.domain.event.SharedViewModel
import com.example.gemdungeon.gromore.AdConfig
import com.example.gemdungeon.gromore.banner.AdBannerUtils
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.common.utils.RepeatTimer
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.navigation.ext.lazyAppViewModel
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The app's fragment: the app-wide shared view model, the hosting activity, and the hooks for the
 * fragment's pause, resume and stop and for a retry from its error page.
 */
abstract class BaseFragment : CommonFragment() {

    val sharedViewModel: SharedViewModel by lazyAppViewModel()

    val hostActivity: FragmentActivity
        get() = requireActivity()

    open fun onLoadRetry() {}

    open fun onFragmentPause() {}

    open fun onFragmentResume() {}

    open fun onFragmentStop() {}

    val handler = Handler(Looper.getMainLooper())

    fun postDelayed(action: () -> Unit, delayMillis: Long) {
        handler.postDelayed(action, delayMillis)
    }

    /** Moves [view] down by the status bar's height. */
    fun applyStatusBarTopMargin(view: View) {
        (hostActivity as BaseActivity).setTopMargin(view)
    }

    var adRefreshTimer: RepeatTimer? = null

    val adBanner: AdBannerUtils by lazy { AdBannerUtils() }

    /**
     * Loads the banner when ads and the banner are switched on and shows it in [container] once
     * loaded; from then on it is loaded again every 3 minutes while none is ready.
     */
    fun showAdBanner(container: FrameLayout) {
        if (!AdConfig.isBannerEnabled()) {
            return
        }
        adBanner.load(hostActivity, {}, {
            container.visibility = View.VISIBLE
            adBanner.show(container)
            if (adRefreshTimer == null) {
                adRefreshTimer = RepeatTimer().also { it.start({ adBanner.loadIfNotReady() }, 3, 3, TimeUnit.MINUTES) }
            }
        })
        adBanner.loadIfNotReady()
    }

    fun stopAdRefreshTimer() {
        adRefreshTimer?.stop()
    }

    inline fun <reified T> parse(json: String?): T? = GsonFactory.fromJson<T>(json)

    /** The host page's network status ("0" on Wi-Fi, else "1"). */
    fun getNetworkOfflineFlag(): String = (hostActivity as BaseActivity).getNetworkStatus()

    fun trackLuckyDraw() {
        AppLog.trackEvent("lucky_draw", JSONObject().put("page", pageName))
    }

    // The page's game state: the draw-wait bounds in minutes, the next-draw deadline and wait,
    // whether today's draws are used up, and the draws left.
    private var bannerMargin = 0
    private var bannerOffset = 0
    private var lastRequestTime = 0L
    private var lastShowTime = 0L
    private var adBannerLoaded = false
    private var currentStatus = 0

    fun setBannerMargin(value: Int) { bannerMargin = value }
    fun getBannerMargin(): Int = bannerMargin
    fun setBannerOffset(value: Int) { bannerOffset = value }
    fun getBannerOffset(): Int = bannerOffset
    fun setLastRequestTime(value: Long) { lastRequestTime = value }
    fun getLastRequestTime(): Long = lastRequestTime
    fun setLastShowTime(value: Long) { lastShowTime = value }
    fun getLastShowTime(): Long = lastShowTime
    fun setAdBannerLoaded(value: Boolean) { adBannerLoaded = value }
    fun isAdBannerLoaded(): Boolean = adBannerLoaded
    fun setCurrentStatus(value: Int) { currentStatus = value }
    fun getCurrentStatus(): Int = currentStatus

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }

    override fun onStop() {
        super.onStop()
        onFragmentStop()
    }
}
