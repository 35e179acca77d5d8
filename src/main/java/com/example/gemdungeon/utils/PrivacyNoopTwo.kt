/*
 * Second no-op callback object, behaving exactly like PrivacyNoopOne when invoked.
 */
package com.example.gemdungeon.utils

internal object PrivacyNoopTwo : () -> Unit {
    override fun invoke() = Unit
}
