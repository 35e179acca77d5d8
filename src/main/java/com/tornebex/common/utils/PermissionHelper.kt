/*
 * Requests Android runtime permissions through XXPermissions for an Activity or Fragment and
 * reports one combined result. PermissionHelper.with creates a Builder, which collects permissions
 * and an optional settings hook before request runs. XXPermissions' onDenied and onGranted fill
 * shared granted and denied lists, and onPermissionResult then reports, waits for a second
 * callback, or sends the user through a dialog to the settings page. The companion flag requesting
 * is set at the start of request and cleared just before onResult is called.
 */
package com.tornebex.common.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.utils.permissions.PermissionDialog
import com.tornebex.common.utils.permissions.PermissionRequestTracker
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.welsalix.fly.integration.gson.GsonFactory

/**
 *描述　:权限请求帮助类
 */
class PermissionHelper {

    /**
     * Holds optional result lambdas; each assign method replaces the matching nullable field.
     */
    class PermissionCallbacks {
        var onResult: ((granted: List<String>, denied: List<String>, isAllGranted: Boolean, hasForeverDenied: Boolean) -> Boolean)? =
            null
        var onDeniedAskNegative: ((grantedList: List<String>, isNever: Boolean) -> Unit)? = null
        var onDeniedAskPositive: ((grantedList: List<String>, isNever: Boolean) -> Boolean)? = null

        fun assignOnResult(onResult: (grantedList: List<String>, deniedList: List<String>, isAllGranted: Boolean, hasForeverDenied: Boolean) -> Boolean) {
            this@PermissionCallbacks.onResult = onResult
        }

        fun assignOnDeniedAskNegative(onDeniedAskNegative: (grantedList: List<String>, isNever: Boolean) -> Unit) {
            this@PermissionCallbacks.onDeniedAskNegative = onDeniedAskNegative
        }

        fun assignOnDeniedAskPositive(onDeniedAskPositive: (grantedList: List<String>, isNever: Boolean) -> Boolean) {
            this@PermissionCallbacks.onDeniedAskPositive = onDeniedAskPositive
        }
    }

    class Builder(private val lifecycleOwner: LifecycleOwner) {
        /**
         * Built lazily and appended to by addPermissions; duplicates are kept.
         */
        val permissionList: MutableList<String> by lazy { ArrayList<String>() }
        /**
         * Read only when a result is ready; returning true allows forever-denied permissions to go
         * through the settings dialog.
         */
        private var forwardToSettings: (() -> Boolean)? = null

        fun addPermissions(
            vararg permission: String,
        ): Builder {
            permissionList.addAll(permission)
            return this
        }

        fun onForwardToSettings(onForwardToSettings: () -> Boolean): Builder {
            this.forwardToSettings = onForwardToSettings
            return this
        }

        fun request(
            onResult: (grantedList: List<String>, deniedList: List<String>, isAllGranted: Boolean, hasForeverDenied: Boolean) -> Unit
        ) {
            requesting = true
            // 成功授予的权限
            val grantedList: MutableList<String> = mutableListOf()
            // 拒绝的权限
            val deniedList: MutableList<String> = mutableListOf()
            // 是否全部权限已授予
            var isAllGranted = false
            // 是否有拒绝不再询问的权限
            var hasForeverDenied = false
            // 是否第一次权限回调
            var isFirstRequest = true

            // With no context, request returns without calling onResult.
            val context = lifecycleOwner.getContext() ?: return

            // 通过 Gson 复制一份权限列表，失败时沿用原列表
            val json = GsonFactory.toJson(permissionList)
            // A JSON round trip gives a separate list, so the size checked later is fixed here; if
            // toJson returns null or parsing throws, the builder's own list is used.
            var copyList: List<String>? = null
            if (json != null) {
                try {
                    val type = object : TypeToken<List<String>>() {}.type
                    copyList = GsonFactory.gson.fromJson(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val newPermissionList: List<String> = copyList ?: permissionList

            PermissionRequestTracker.track(newPermissionList)

            fun onPermissionResult(permissions: List<String>) {
                // 首次回调只包含部分权限时，等待下一次回调
                if (isFirstRequest && permissions.size != newPermissionList.size) {
                    isFirstRequest = false
                    return
                }

                // On denial from the settings page, it asks XXPermissions which permissions are
                // still denied and shows the dialog again, so it repeats until onGranted fires.
                fun showSettingDialog(deniedList: List<String>, onGranted: () -> Unit) {
                    // 弹出权限对话框，回调中跳转到权限设置页
                    PermissionDialog.showPermissionDialog(context, deniedList) {
                        val callback = object : OnPermissionPageCallback {
                            override fun onDenied() {
                                val newDeniedList = XXPermissions.getDenied(context, deniedList)
                                showSettingDialog(newDeniedList, onGranted)
                            }

                            override fun onGranted() {
                                onGranted.invoke()
                            }
                        }

                        // Only Activity and Fragment owners can open the settings page; for other
                        // owners the dialog shows but nothing is started.
                        if (lifecycleOwner is Activity) {
                            XXPermissions.startPermissionActivity(lifecycleOwner, deniedList, callback)
                        } else if (lifecycleOwner is Fragment) {
                            XXPermissions.startPermissionActivity(lifecycleOwner, deniedList, callback)
                        }
                    }
                }

                // The hook is called first, so it runs on every result, even when nothing was
                // denied forever.
                if (forwardToSettings?.invoke() == true && hasForeverDenied && deniedList.isNotEmpty()) {
                    showSettingDialog(deniedList) {
                        requesting = false
                        // After the settings page grants everything, the whole copied list is
                        // reported as granted.
                        onResult(newPermissionList, emptyList(), true, false)
                    }
                } else {
                    requesting = false
                    onResult(grantedList, deniedList, isAllGranted, hasForeverDenied)
                }
            }

            XXPermissions.with(context)
                .permission(permissionList)
                .request(object : OnPermissionCallback {

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // Set by the latest onDenied call.
                        hasForeverDenied = doNotAskAgain
                        deniedList.addAll(permissions)
                        onPermissionResult(permissions)
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        isAllGranted = all
                        grantedList.addAll(permissions)
                        onPermissionResult(permissions)
                    }
                })
        }
    }

    companion object {
        const val requestCode = 1025
        /**
         * Shared by every Builder, not per request.
         */
        var requesting = false

        fun isGranted(vararg permission: String): Boolean {
            // Checks against the application from Utils.getApp, so no Activity or Fragment is
            // needed.
            return XXPermissions.isGranted(Utils.getApp(), *permission)
        }

        fun with(owner: LifecycleOwner): Builder {
            return Builder(owner)
        }
    }
}
