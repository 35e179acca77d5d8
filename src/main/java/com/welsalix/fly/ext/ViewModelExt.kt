package com.welsalix.fly.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's ViewModel of [modelClass], made by [factory] the first time.
 */
fun <VM : ViewModel> getViewModel(owner: ViewModelStoreOwner, modelClass: Class<VM>, factory: ViewModelProvider.Factory): VM =
    ViewModelProvider(owner, factory).get(modelClass)
