/*
 * Returns child 0 of the android.R.id.content frame, or throws IllegalStateException when that
 * frame has no child yet.
 */
package com.welsalix.databinding.internal

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity

/**
 * The root of the layout the activity set as its content.
 */
fun ComponentActivity.findRootView(): View {
    val content = findViewById<ViewGroup>(android.R.id.content)
    return content.getChildAt(0) ?: error("the activity has no content view yet")
}
