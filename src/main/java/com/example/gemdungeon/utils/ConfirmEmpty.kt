/*
 * A Unit callback for places that require an action but need none.
 */
package com.example.gemdungeon.utils

/** Does nothing. */
object ConfirmEmpty : Function0<Unit> {
    override fun invoke() {}
}
