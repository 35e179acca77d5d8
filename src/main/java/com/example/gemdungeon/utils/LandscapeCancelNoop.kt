/*
 * Empty callback object; calling it performs no work and returns Unit.
 */
package com.example.gemdungeon.utils

internal object LandscapeCancelNoop : () -> Unit {
    override fun invoke() = Unit
}
