/*
 * Tracks whether a view stays visible long enough to count as exposed, and reports each change to
 * an ExposureListener. attach registers a pre-draw listener and detach removes it; each pre-draw
 * checks the visible rect against visibleRatio, then posts or cancels a delayed task. The task
 * sets exposed only after exposureDelay ms, and cancelling resets it and reports false. A task is
 * posted only while attached, active and enabled are all true.
 */
package com.tornebex.common.ui.views.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.welsalix.fly.base.action.HandlerAction
import kotlin.math.abs

/**
 * 曝光处理器
 * @param view 需要监听的View
 */
class ExposureHandler(private val view: View) : ViewTreeObserver.OnPreDrawListener, HandlerAction {

    /** 是否在测量绘制过程中 **/
    private var attached: Boolean = false

    /** 可见范围 **/
    var visibleRatio: Float = 0f

    /** 是否开始计时曝光 **/
    private var scheduled: Boolean = false

    /** 曝光的有效时间 在该时间内一直处于可见才算曝光,单位ms **/
    var exposureDelay: Long = 0

    private var listener: ExposureListener? = null

    private var exposeTask: Runnable? = null

    /** 是否已曝光 **/
    private var exposed: Boolean = false

    /** 是否在显示状态 **/
    private var active: Boolean = true

    /** 是否需要进行曝光检测 **/
    private var enabled: Boolean = true

    private val rect = Rect()

    fun setListener(callback: ExposureListener) {
        this.listener = callback
    }

    fun getRect(): Rect = rect

    fun isExposed(): Boolean = exposed

    fun detach() {
        attached = false
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        }
        cancelExposure()
    }

    fun attach() {
        attached = true
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnPreDrawListener(this)
        }
        scheduleExposure()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) {
            scheduleExposure()
        } else {
            cancelExposure()
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        if (active) {
            scheduleExposure()
        } else {
            cancelExposure()
        }
    }

    fun scheduleExposure() {
        // The scheduled check stops repeated pre-draw calls from re-posting the task, so the delay
        // counts from the first visible frame.
        if (!attached || !active || !enabled || scheduled) {
            return
        }
        scheduled = true
        exposeTask = Runnable { markExposed() }
        postDelayed(exposeTask, exposureDelay)
    }

    fun cancelExposure() {
        // scheduled stays true after the task fires, so a later cancel still reports the loss of
        // exposure.
        if (!scheduled) {
            return
        }
        scheduled = false
        removeCallbacks(exposeTask)
        if (exposed) {
            exposed = false
            listener?.onExposureChanged(false)
        }
    }

    private fun markExposed() {
        if (!exposed) {
            exposed = true
            listener?.onExposureChanged(true)
        }
    }

    override fun onPreDraw(): Boolean {
        // getLocalVisibleRect fills rect with the visible part and returns false when none of the
        // view is visible.
        if (!view.getLocalVisibleRect(getRect()) || !view.isShown) {
            cancelExposure()
            return true
        }

        if (visibleRatio > 0) {
            // Both sides must pass the ratio: with visibleRatio 0.5 and a view 100 wide and 200
            // tall, the visible rect must be over 100 tall and over 50 wide.
            if (abs(rect.bottom - rect.top) > view.height * visibleRatio
                && abs(rect.right - rect.left) > view.width * visibleRatio
            ) {
                scheduleExposure()
            } else {
                cancelExposure()
            }
        } else {
            scheduleExposure()
        }
        return true
    }
}
