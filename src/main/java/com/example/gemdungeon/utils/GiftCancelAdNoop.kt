/*
 * Stateless callback that does nothing when invoked; holds no data.
 */
package com.example.gemdungeon.utils

internal object GiftCancelAdNoop : () -> Unit {
    override fun invoke() = Unit
}
