/*
 * Bridges Glide's RequestListener to the lambdas held in a GlideRequestOptions. Each load result
 * is handed to doOnMainThreadIdle, which then calls onSuccess or onFail followed by onComplete, so
 * onComplete sees every outcome. Both overrides return false, which leaves Glide to update the
 * target itself.
 */
package com.tornebex.common.ext.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welsalix.fly.utils.doOnMainThreadIdle

class GlideRequestListener<T>(
    private val glideCallback: GlideRequestOptions<T>,
) : RequestListener<T> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean,
    ): Boolean {
        doOnMainThreadIdle {
            notifyFailure(e, model, target, isFirstResource)
        }
        return false
    }

    override fun onResourceReady(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        doOnMainThreadIdle {
            notifySuccess(resource, model, target, dataSource, isFirstResource)
        }
        return false
    }

    private fun notifySuccess(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ) {
        (resource as? GifDrawable)?.apply {
            // Animated GIF results are set to loop forever before any callback sees them.
            setLoopCount(GifDrawable.LOOP_FOREVER)
        }

        glideCallback.onSuccess?.invoke(resource, model, target, dataSource, isFirstResource)
        // On success onComplete receives a null exception, so callers can tell the two outcomes
        // apart by it.
        glideCallback.onComplete?.invoke(resource, null, model, target, dataSource, isFirstResource)
    }

    private fun notifyFailure(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean,
    ) {
        glideCallback.onFail?.invoke(e, model, target, isFirstResource)
        // On failure the resource and dataSource arrive as null.
        glideCallback.onComplete?.invoke(null, e, model, target, null, isFirstResource)
    }
}
