/*
 * Opens the app's dialogs. Most methods wrap a listener or initializer object in a
 * BaseFlyDialogFragment built with the owner's context and pass it to DialogManager.show, while
 * showCoinDialog builds a DialogX CustomDialog instead. The object also holds the shared state for
 * the SMS code countdown: codeButton, countdown, handler and countdownRunnable. SendCodeClick
 * starts that countdown by posting the runnable. Two flags keep duplicate login and register
 * dialogs from opening.
 */
package com.example.gemdungeon.utils

import android.app.Activity
import android.os.Handler
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.example.gemdungeon.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.welsalix.fly.base.dialog.BaseFlyDialogFragment
import com.welsalix.fly.base.dialog.DialogManager

object DialogHelper {
    /**
     * Set when the register dialog opens; while true, further showRegisterDialog calls return without
     * showing another.
     */
    var register_dialog_showing = false
    /**
     * Set by pwdLoginDialog; while true, later calls return without opening another login dialog.
     */
    var login_dialog_showing = false
    /**
     * The button the countdown updates; while it is null, a tick neither decrements countdown nor
     * stops, and just reposts itself a second later.
     */
    var codeButton: AppCompatButton? = null
    /**
     * Seconds left on the code button. Starting from 60, the first tick shows "(59s)" and each
     * tick a second later takes one off, reaching "(0s)" at 59 s. The next tick, about 60 s after
     * the start, resets the value to 60 and re-enables the button.
     */
    var countdown = 60
    /**
     * Created with the no-argument constructor, so it posts to the Looper of whichever thread
     * first initializes DialogHelper.
     */
    val handler = Handler()

    // 验证码按钮倒计时，每秒刷新一次，归零后恢复按钮
    val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            if (countdown == 0) {
                countdown = 60
                codeButton?.text = "获取"
                codeButton?.isEnabled = true
                // Clears every pending callback and message on this shared handler, not only this
                // runnable.
                handler.removeCallbacksAndMessages(null)
            } else {
                codeButton?.let {
                    countdown -= 1
                    it.text = "(" + countdown + "s)"
                }
                handler.postDelayed(this, 1000L)
            }
        }
    }

    fun showModifyLoginPwdDialog(owner: LifecycleOwner, modifySuccess: () -> Unit = {}) {
        // owner.getContext() must be non-null here and in the other LifecycleOwner variants,
        // because !! throws otherwise.
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                ModifyLoginPwdListener(owner, modifySuccess)
            )
        )
    }

    fun pwdLoginDialog(owner: LifecycleOwner, loginSuccessCallback: () -> Unit = {}) {
        if (login_dialog_showing) return
        // The flag is set before the dialog is shown, so a second call made meanwhile returns at
        // the check above.
        login_dialog_showing = true
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                PwdLoginDialogListener(owner, loginSuccessCallback)
            )
        )
    }

    fun showRegisterDialog(owner: LifecycleOwner, loginSuccessCallback: () -> Unit = {}) {
        if (register_dialog_showing) return
        register_dialog_showing = true
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                RegisterDialogListener(owner, loginSuccessCallback)
            )
        )
    }

    fun showRealNameDialog(owner: LifecycleOwner) {
        DialogManager.show(BaseFlyDialogFragment().setup(owner.getContext()!!, RealNameDialogListener()))
    }


    fun showCoinDialog(
        owner: Activity,
        content: String,
        ensureCallback: () -> Boolean = {
            true
        },
    ) {
        // AdNativeUtils is passed as it to both the CoinDialogBinder and the dismiss callback; the
        // lifecycle callback is attached to the dialog returned by show().
        AdNativeUtils
            .let {
                // Aligned to the bottom, not cancelable by back or an outside tap, and without
                // automatic unsafe-area padding.
                CustomDialog
                    .build()
                    .setCustomView(
                        CoinDialogBinder(
                            content,
                            it,
                            owner,
                            ensureCallback
                        )
                    )
                    .setAutoUnsafePlacePadding(false)
                    .setAlign(CustomDialog.ALIGN.BOTTOM)
                    .setCancelable(false)
                    .show()
                    .setDialogLifecycleCallback(CoinDialogDismissCallback(it))
            }
    }

    /**
     * 温馨提示
     */
    fun showConfirmDialog(
        owner: LifecycleOwner,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {

        },
        ensureCallback: () -> Boolean = {
            true
        },
    ) {
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                ConfirmDialogInitializer(title, content, cancel, ensure, cancelCallback, ensureCallback)
            )
        )
    }

    /**
     * fullscreen is the dialog's cancelable flag: the login screens open the page with neither
     * button and fullscreen = true, so back or a tap outside closes it.
     */
    fun showPrivacy(
        owner: LifecycleOwner,
        denyCallback: () -> Unit = {

        },
        agreeCallback: () -> Unit = {

        },
        show_left_button: Boolean = true,
        show_right_button: Boolean = true,
        fullscreen: Boolean = false,
    ) {
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                PrivacyDialogInitializer(
                    fullscreen,
                    show_left_button,
                    show_right_button,
                    denyCallback,
                    agreeCallback
                )
            )
        )
    }

    fun showGiftDialog(
        owner: LifecycleOwner,
        skipDialog: Boolean,
        watchAd: () -> Unit = {
        },
        cancelAd: () -> Unit = {
        },
    ): Boolean {
        // With skipDialog set, nothing is shown and neither callback runs; both paths return true.
        if (skipDialog) {
            return true
        }
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                GiftDialogInitializer(watchAd, cancelAd)
            )
        )
        return true
    }

    fun showLandscapeCoinDialog(
        owner: Activity,
        title: String = "温馨提示",
        content: String,
        cancel: String = "",
        ensure: String = "",
        cancelCallback: () -> Unit = {

        },
        ensureCallback: () -> Boolean = {
            true
        },
    ) {
        // Uses the Activity itself as the context, so unlike the LifecycleOwner variants there is
        // no non-null context assertion.
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner,
                LandscapeCoinDialogInitializer(title, content, cancel, ensure, cancelCallback, ensureCallback)
            )
        )
    }

    fun showReviveDialog(
        owner: LifecycleOwner,
        watchAd: () -> Unit = {
        },
    ) {
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                ReviveDialogInitializer(watchAd)
            )
        )
    }


    fun wheelRewardDialog(
        owner: LifecycleOwner,
        reward: String,
        rewardCallback: () -> Unit,
    ) {
        DialogManager.show(
            BaseFlyDialogFragment().setup(
                owner.getContext()!!,
                WheelRewardDialogInitializer(reward, rewardCallback)
            )
        )
    }
}
