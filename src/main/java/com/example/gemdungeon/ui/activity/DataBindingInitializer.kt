/*
 * Binding callback whose empty body leaves ActivityWheelBinding untouched.
 */
package com.example.gemdungeon.ui.activity

import com.example.gemdungeon.databinding.ActivityWheelBinding

internal val DataBindingInitializer: (ActivityWheelBinding) -> Unit = {
}
