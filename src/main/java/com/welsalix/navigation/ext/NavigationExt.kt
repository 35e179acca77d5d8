package com.welsalix.navigation.ext

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The ViewModels that live as long as the app, shared by every page. */
object AppViewModelStore : ViewModelStoreOwner {
    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store
}

/**
 * An app-scoped ViewModel: every page that asks for [VM] gets the same instance.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyAppViewModel(): Lazy<VM> = lazy {
    ViewModelProvider(AppViewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application as Application))
        .get(VM::class.java)
}

private const val LAST_CLICK_TAG = 0x7e010002

/**
 * True while a click on this view comes within [interval] ms of the last one let through.
 */
fun View.isDebounced(interval: Long): Boolean {
    val now = System.currentTimeMillis()
    val last = getTag(LAST_CLICK_TAG) as? Long ?: 0L
    if (now - last < interval) return true
    setTag(LAST_CLICK_TAG, now)
    return false
}
