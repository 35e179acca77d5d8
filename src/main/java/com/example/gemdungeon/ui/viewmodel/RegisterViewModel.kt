/*
 * Holds one data-binding flag, showDel, starting false, for the registration layout to observe.
 */
package com.example.gemdungeon.ui.viewmodel

import androidx.databinding.ObservableBoolean
import com.tornebex.common.base.CommonViewModel

class RegisterViewModel: CommonViewModel() {
    val showDel: ObservableBoolean by lazy { ObservableBoolean(false) }
}
