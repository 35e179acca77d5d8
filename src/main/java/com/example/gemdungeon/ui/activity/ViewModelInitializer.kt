/*
 * Creates the WheelViewModel through getViewModel, using a ViewModelProviderFactory built from a
 * copy of the stored arguments. When the view model is a CommonViewModel and the owner implements
 * ViewModelActions, it observes the view model's resultState with a ViewStateObserver so that UI
 * states reach the owner.
 */
package com.example.gemdungeon.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.base.ViewModelActions
import com.example.gemdungeon.domain.request.WheelViewModel
import com.welsalix.fly.ext.getViewModel
import com.welsalix.fly.integration.ViewModelProviderFactory
import java.util.Arrays

/**
 * Lazy by-viewModels initializer.
 */
class ViewModelInitializer(
    private val storeOwner: ViewModelStoreOwner,
    private val arguments: Array<Any?>
) : () -> WheelViewModel {
    override fun invoke(): WheelViewModel {
        val viewModel = getViewModel(
            storeOwner,
            WheelViewModel::class.java,
            ViewModelProviderFactory(*Arrays.copyOf(arguments, arguments.size))
        )
        if (viewModel is CommonViewModel) {
            val stateOwner = storeOwner
            if (stateOwner is ViewModelActions) {
                // The owner must also be a LifecycleOwner, otherwise this cast throws
                // ClassCastException.
                viewModel.resultState.observe(
                    stateOwner as LifecycleOwner,
                    ViewStateObserver(stateOwner)
                )
            }
        }
        return viewModel
    }
}
