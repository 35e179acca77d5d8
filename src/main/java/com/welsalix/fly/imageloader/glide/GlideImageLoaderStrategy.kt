/*
 * Loads images through Glide, and empties Glide's caches, for an ImageConfigImpl. loadImage first
 * gets a request manager from requestManagerOf, which walks the context's wrapper chain to the
 * hosting Activity and gives up when that Activity is destroyed. It then adds each option the
 * config sets and loads into the config's view. clear needs no request manager and reaches only
 * the app-wide Glide instance.
 */
package com.welsalix.fly.imageloader.glide

import android.app.Activity
import android.content.ContextWrapper
import com.bumptech.glide.Glide
import com.welsalix.fly.http.imageloader.BaseImageLoaderStrategy
import com.welsalix.fly.http.imageloader.ImageContextWrap
import com.welsalix.fly.utils.runOnBackground
import com.welsalix.fly.utils.runOnUi

/**
 * The Glide image-loader strategy: loads a config's image into its view with the config's
 * options and listener; a clear empties Glide's memory cache (on the main thread) and disk cache
 * (on a worker thread), as the config asks.
 */
class GlideImageLoaderStrategy : BaseImageLoaderStrategy<ImageConfigImpl> {

    override fun loadImage(ctx: ImageContextWrap, config: ImageConfigImpl) {
        // A destroyed Activity gives null here, and the load is dropped without any error.
        val requests = requestManagerOf(ctx) ?: return
        var request = requests.load(config.url)
        // Each option returns a new request, so every reassignment must be kept. When both crops
        // are set, center crop is added before circle crop.
        if (config.isCenterCrop) request = request.centerCrop()
        if (config.isCircle) request = request.circleCrop()
        // A placeholder of 0 means none.
        if (config.placeholder != 0) request = request.placeholder(config.placeholder)
        // A size is applied only when both sides are set.
        if (config.width != null && config.height != null) request = request.override(config.width, config.height)
        config.listener?.let { request = request.listener(it) }
        // Throws IllegalStateException with this message when the config has no view.
        request.into(checkNotNull(config.imageView) { "ImageConfigImpl has no ImageView to load into" })
    }

    override fun clear(ctx: ImageContextWrap, config: ImageConfigImpl) {
        val glide = Glide.get(ctx.context)
        // Glide requires memory clearing on the main thread and disk clearing off it, so each goes
        // through its own hop. The disk clear may finish after clear has returned.
        if (config.isClearMemory) runOnUi { glide.clearMemory() }
        if (config.isClearDiskCache) runOnBackground { glide.clearDiskCache() }
    }
}

/**
 * The request manager for a wrapped context (the view's page when a view is wrapped), or null when
 * the page is already destroyed and no request can be made for it.
 */
fun requestManagerOf(ctx: ImageContextWrap): ImageRequestManager? {
    // Walks from the context to its baseContext and on, stopping at the first context that is not
    // a ContextWrapper. The first Activity found is taken as the page.
    val activity = generateSequence(ctx.context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()
    if (activity != null && activity.isDestroyed) return null
    // A wrapped view is preferred over the context when both are given.
    return ctx.view?.let { GlideUtils.withView(it) } ?: GlideUtils.withContext(ctx.context)
}
