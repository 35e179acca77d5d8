/*
 * A ViewModelProvider.Factory that builds ViewModels by reflection, handing its stored arguments
 * to a public constructor of the requested class.
 */
package com.welsalix.fly.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes a ViewModel through the constructor whose parameters take [arguments] in order.
 */
class ViewModelProviderFactory(private vararg val arguments: Any?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Constructors are matched by parameter count only. With arguments (repo, 1), the first
        // public two-parameter constructor is used, and newInstance throws if a value does not fit
        // its parameter type.
        val constructor = modelClass.constructors.firstOrNull { it.parameterTypes.size == arguments.size }
            ?: throw IllegalArgumentException("${modelClass.name} has no constructor taking ${arguments.size} arguments")
        // The cast is unchecked but holds, because the constructor belongs to modelClass.
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*arguments) as T
    }
}
