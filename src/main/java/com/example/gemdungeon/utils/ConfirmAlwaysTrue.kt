/*
 * A fixed-true Boolean callback, for callers that must proceed unconditionally.
 */
package com.example.gemdungeon.utils

/** Always returns true. */
object ConfirmAlwaysTrue : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}
