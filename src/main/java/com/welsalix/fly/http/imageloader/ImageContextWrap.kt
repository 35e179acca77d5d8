/*
 * Carries the context for an image request and, optionally, the target view; extension properties
 * build one from a view or a context.
 */
package com.welsalix.fly.http.imageloader

import android.content.Context
import android.view.View

/**
 * What an image request is made for: a context, and the view when there is one (the request then
 * follows the page that holds the view).
 */
class ImageContextWrap(val context: Context, val view: View? = null)

/**
 * Uses the view's own context and keeps the view.
 */
val View.imgCtxWrap: ImageContextWrap
    get() = ImageContextWrap(context, this)

/**
 * A context-only wrapper; the view is null.
 */
val Context.imgCtxWrap: ImageContextWrap
    get() = ImageContextWrap(this)
