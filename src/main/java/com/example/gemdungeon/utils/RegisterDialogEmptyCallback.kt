/*
 * A callback that does nothing when invoked, for any place that needs a () -> Unit.
 */
package com.example.gemdungeon.utils

object RegisterDialogEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
