/*
 * Keeps one global test for whether the framework logs. Because the function itself is stored, its
 * answer can change without another call to enableLogWhen.
 */
package com.welsalix.fly.utils

/**
 * The framework's log switch: enableLogWhen hands it the test of whether the framework logs (FlyHttp's
 * request log goes out only while it holds).
 */
object LogSwitch {
    /**
     * Logging stays on until enableLogWhen replaces this.
     */
    var isLogEnabled: () -> Boolean = { true }
        private set

    fun enableLogWhen(isLogEnabled: () -> Boolean) {
        this.isLogEnabled = isLogEnabled
    }
}
