package com.welsalix.fly.base.dialog.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils

/**
 * The framework's loading dialog: one at a time, over the top activity. OooOOO0.OooO(delay) shows
 * it after the delay (unless hidden first); OooOOO0.OooO0Oo() hides it.
 */
class OooO0o(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    companion object OooOOO0 {
        private val handler = Handler(Looper.getMainLooper())
        private var dialog: OooO0o? = null
        private val showTask = Runnable {
            val activity = ActivityUtils.getTopActivity() ?: return@Runnable
            if (dialog?.isShowing == true || activity.isFinishing) return@Runnable
            dialog = OooO0o(activity).also { it.show() }
        }

        val isShowing: Boolean get() = dialog?.isShowing == true

        fun OooO(delay: Long) {
            handler.removeCallbacks(showTask)
            handler.postDelayed(showTask, delay)
        }

        fun OooO0Oo() {
            handler.removeCallbacks(showTask)
            dialog?.takeIf { it.isShowing }?.dismiss()
            dialog = null
        }
    }
}
