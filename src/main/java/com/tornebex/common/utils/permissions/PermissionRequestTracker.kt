/*
 * track adds to the shared set, where a repeated permission keeps its first place, and logs the
 * whole list under the tag Permission.
 */
package com.tornebex.common.utils.permissions

import com.blankj.utilcode.util.LogUtils

/**
 * Keeps the permissions the app has asked for in this process, in the order first asked, and logs
 * each request.
 */
object PermissionRequestTracker {
    val requested: MutableSet<String> = linkedSetOf()

    fun track(permissions: List<String>) {
        requested.addAll(permissions)
        LogUtils.dTag("Permission", "request $permissions")
    }
}
