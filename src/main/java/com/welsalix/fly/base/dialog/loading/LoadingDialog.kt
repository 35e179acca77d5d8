/*
 * A static controller for one full-screen spinner dialog. showLoading posts a single shared task
 * that creates the dialog over whichever activity is on top when the task runs. hideLoading
 * cancels that task and dismisses any dialog, so a hide that arrives before the delay means the
 * dialog never appears. All calls are expected on the main thread, because the task and the state
 * are shared without locking.
 */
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
 * The framework's loading dialog: one at a time, over the top activity. showLoading(delay) shows
 * it after the delay (unless hidden first); hideLoading() hides it.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        // A bare ProgressBar on a transparent window, so only the spinner shows.
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back cannot dismiss it; only hideLoading does.
        setCancelable(false)
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        /**
         * The one dialog instance; at most one is ever showing.
         */
        private var dialog: LoadingDialog? = null
        private val showTask = Runnable {
            // The top activity is looked up at run time, not when showLoading was called, so it
            // may differ from the caller's.
            val activity = ActivityUtils.getTopActivity() ?: return@Runnable
            // Skips when a dialog is already showing or the activity is finishing.
            if (dialog?.isShowing == true || activity.isFinishing) return@Runnable
            dialog = LoadingDialog(activity).also { it.show() }
        }

        val isShowing: Boolean get() = dialog?.isShowing == true

        fun showLoading(delay: Long) {
            // Reposting restarts the delay: showLoading(300) at 0 ms and again at 200 ms shows the
            // dialog at 500 ms.
            handler.removeCallbacks(showTask)
            handler.postDelayed(showTask, delay)
        }

        fun hideLoading() {
            // Cancelling the pending task first means a hide within the delay prevents the dialog
            // entirely.
            handler.removeCallbacks(showTask)
            dialog?.takeIf { it.isShowing }?.dismiss()
            // Cleared even when it was not showing, so the next show builds a new dialog.
            dialog = null
        }
    }
}
