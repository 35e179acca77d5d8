/*
 * Click listener that runs the deny callback and dismisses nothing.
 */
package com.example.gemdungeon.utils

import android.view.View

internal class PrivacyDenyListener(
    private val denyCallback: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        denyCallback()
    }
}
