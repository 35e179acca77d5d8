package com.welsalix.fly.utils

/**
 * The framework's log switch: OooO0OO hands it the test of whether the framework logs (FlyHttp's
 * request log goes out only while it holds).
 */
object OooOO0O {
    var isLogEnabled: () -> Boolean = { true }
        private set

    fun OooO0OO(isLogEnabled: () -> Boolean) {
        this.isLogEnabled = isLogEnabled
    }
}
