/*
 * Implementations take a no-argument action and choose how and where to run it.
 */
package com.bytedance.applog.aggregation

/**
 * 允许您更改在内部运行操作的方式。
 */
interface ActionRunner {
    fun execute(action: () -> Unit)
}
