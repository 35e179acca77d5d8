package com.welsalix.fly.base.dialog.loading

/**
 * How the loading dialog shows: after [delay] ms, so quick work never flashes it.
 */
data class LoadingConfig(val delay: Long = 0L)
