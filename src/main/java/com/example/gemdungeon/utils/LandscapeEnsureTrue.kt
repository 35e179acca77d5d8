/*
 * Returns true on every call, so an ensure button using it always dismisses.
 */
package com.example.gemdungeon.utils

internal object LandscapeEnsureTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
