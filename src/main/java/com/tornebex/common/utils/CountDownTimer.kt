/*
 * Counts down a configurable number of seconds by having a RepeatTimer call doTick and reporting
 * progress through caller-supplied Callbacks. setTime stores the total and cancels any run. start
 * installs a fresh Callbacks and, only when the timer is idle, resets remainingMillis, fires
 * onStart and starts the timer. Each tick reports the remaining whole seconds, then subtracts 1000
 * ms, and once the value drops below zero it cancels and fires onFinish. formatParts and format
 * render remainingMillis as hours, minutes and seconds.
 */
package com.tornebex.common.utils

class CountDownTimer {

    /**
     * 总时长（毫秒）
     */
    private var totalMillis: Long = 60 * 1000

    /**
     * 剩余时长（毫秒）
     */
    private var remainingMillis: Long = 0

    /**
     * 正在运行？
     */
    private var running = false

    private var callbacks: Callbacks? = null

    private val countDownService: RepeatTimer by lazy {
        RepeatTimer()
    }

    init {
        // Sets a 60 s default; because setTime calls cancel, this also creates the lazy
        // RepeatTimer and stops it.
        setTime(60)
    }

    /**
     * 设值
     * @param seconds Long
     */
    fun setTime(seconds: Long) {
        // remainingMillis is left alone here and is only reloaded from totalMillis by the next
        // start.
        totalMillis = seconds * 1000
        // 修改时间 先进行重置
        cancel()
    }

    /**
     * 倒计时是否进行中
     * @return Boolean
     */
    private fun isServiceRunning(): Boolean {
        return countDownService.isRunning
    }

    /**
     * 开启定时
     * @param callback Function1<[@kotlin.ExtensionFunctionType] Callbacks, Unit>
     */
    fun start(callback: Callbacks.() -> Unit = {}) {
        // The callbacks are replaced even while a countdown is running, so calling start again
        // swaps the listeners without restarting the count.
        this.callbacks = Callbacks().also { it.callback() }
        if (isServiceRunning()) {
            return
        }

        remainingMillis = totalMillis

        this.callbacks?.onStart?.invoke()

        countDownService.start({ doTick() })
    }

    /**
     * 取消
     */
    fun cancel() {
        running = false
        countDownService.stop()
    }

    /**
     * 拆出 时：分：秒
     * @return Array<String>
     */
    fun formatParts(): Array<String> {
        // Example: 3,725,000 ms gives hours 1, minutes (3,725,000 - 3,600,000) / 60,000 = 2,
        // seconds 3725 % 60 = 5, so the result is ["01", "02", "05"]. Hours are not capped, so 100
        // or more hours print as three digits.
        val hours = remainingMillis / (1000 * 3600)
        val minutes = (remainingMillis - hours * 3600 * 1000) / (60 * 1000)
        val seconds = (remainingMillis / 1000) % 60
        return arrayOf(
            if (hours < 10) "0$hours" else "$hours",
            if (minutes < 10) "0$minutes" else "$minutes",
            if (seconds < 10) "0$seconds" else "$seconds"
        )
    }

    /**
     * format
     * @param sec Int
     * @param isHms Boolean
     * @param isPaddingZero Boolean
     * @return String
     */
    fun format(sec: Int, isHms: Boolean = false, isPaddingZero: Boolean = true): String {
        // In this branch only sec is formatted and remainingMillis is ignored. Padding applies
        // only to 1..9, so 7 gives "07" while 0 and negative values stay unpadded.
        if (!isHms) {
            return if (isPaddingZero && sec < 10 && sec > 0) {
                "0$sec"
            } else {
                "$sec"
            }
        } else {
            // The h:m:s branch ignores sec and reads remainingMillis, using the same split as
            // formatParts.
            val hours = remainingMillis / (1000 * 3600)
            val minutes = (remainingMillis - hours * 60 * 60 * 1000) / (60 * 1000)
            val seconds = remainingMillis / 1000 % 60

            val sb = StringBuilder()
            sb.append(
                if (isPaddingZero && hours < 10) {
                    "0$hours"
                } else {
                    "$hours"
                }
            ).append(":")
            sb.append(
                if (isPaddingZero && minutes < 10) {
                    "0$minutes"
                } else {
                    "$minutes"
                }
            ).append(":")
            sb.append(
                if (isPaddingZero && seconds < 10) {
                    "0$seconds"
                } else {
                    "$seconds"
                }
            )

            return sb.toString()
        }
    }

    private fun doTick() {
        // The count is reported before the subtraction. With 3000 ms the ticks report 3, 2, 1, 0,
        // and the next subtraction reaches -1000, which ends the run, so onTick fires one more
        // time than the number of seconds.
        callbacks?.onTick?.invoke((remainingMillis / 1000).toInt())

        remainingMillis -= 1000

        if (remainingMillis < 0) {
            // The timer is stopped before onFinish runs, so the finish listener sees a stopped
            // countdown.
            cancel()
            callbacks?.onFinish?.invoke()
        }
    }

    /**
     * 回调
     *
     */
    class Callbacks {
        /**
         * 刷新
         */
        var onTick: ((Int) -> Unit)? = null

        /**
         * 完成
         */
        var onFinish: (() -> Unit)? = null

        /**
         * 开启
         */
        var onStart: (() -> Unit)? = null

        /**
         * 设置startListener
         * @param onStart Function0<Unit>
         */
        fun setStartListener(onStart: () -> Unit) {
            this.onStart = onStart
        }

        /**
         * 设置tickListener
         * @param onTick Function1<Int, Unit>
         */
        fun setTickListener(onTick: (Int) -> Unit) {
            this.onTick = onTick
        }

        /**
         * 设置finishListener
         * @param onFinish Function0<Unit>
         */
        fun setFinishListener(onFinish: () -> Unit) {
            this.onFinish = onFinish
        }
    }
}
