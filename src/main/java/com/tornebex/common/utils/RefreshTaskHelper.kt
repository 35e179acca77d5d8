package com.tornebex.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.data.constant.AppConfig
import com.tornebex.common.ui.activities.CommonActivity
import java.util.concurrent.TimeUnit

/**
 * One shared observer for every activity. Each activity gets its own schedulers, so destroying an
 * observed activity stops only that activity's timers.
 */
object RefreshTaskHelper : DefaultLifecycleObserver {

    private val nativeAdSchedulers = HashMap<Any, RepeatTimer>()
    private val userInfoSchedulers = HashMap<Any, RepeatTimer>()

    fun CommonActivity.refreshNativeAdTask(
        intervalSeconds: Int,
        callback: () -> Unit = {}
    ) {
        lifecycle.addObserver(this@RefreshTaskHelper)
        if (intervalSeconds > 0 && AppConfig.immersiveBarEnabled) {
            // The timer is created once per activity and then reused, so a repeat call reschedules
            // the same instance. A zero or negative interval, or a disabled immersive bar, schedules
            // nothing.
            nativeAdSchedulers.getOrPut(this) { RepeatTimer() }.start(
                { callback() },
                intervalSeconds.toLong(),
                intervalSeconds.toLong(),
                TimeUnit.SECONDS
            )
        }
    }

    fun CommonActivity.refreshUserInfoTask(
        intervalSeconds: Long = 180,
        refreshAction: () -> Unit = {}
    ) {
        // Unlike the native-ad task, this has no guard on the interval or on configuration. With
        // the default of 180, the first run comes after 180 seconds and then every 180 seconds.
        lifecycle.addObserver(this@RefreshTaskHelper)
        userInfoSchedulers.getOrPut(this) { RepeatTimer() }.start(
            { refreshAction() },
            intervalSeconds,
            intervalSeconds,
            TimeUnit.SECONDS
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed first, so this owner's destroy is handled only once.
        owner.lifecycle.removeObserver(this)
        nativeAdSchedulers.remove(owner)?.stop()
        userInfoSchedulers.remove(owner)?.stop()
    }

}
