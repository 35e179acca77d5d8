/*
 * Callback that does nothing; invoking it has no effect at all.
 */
package com.example.gemdungeon.utils

internal object GiftWatchAdNoop : () -> Unit {
    override fun invoke() = Unit
}
