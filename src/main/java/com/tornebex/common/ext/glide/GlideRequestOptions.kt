/*
 * Collects Glide load settings and callbacks for one request in a builder style. Each member
 * function stores its lambda in the matching nullable property and replaces any earlier value.
 * GlideRequestListener reads these properties and skips any that are left null.
 */
package com.tornebex.common.ext.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.welsalix.fly.imageloader.glide.ImageConfigImpl

class GlideRequestOptions<T> {
    /**
     * Configuration to apply to an ImageConfigImpl.Builder; this class only stores it.
     */
    var options: (ImageConfigImpl.Builder.() -> Unit)? = null

    // image callback
    var onSuccess: ((
        T?,
        Any?,
        Target<T>?,
        DataSource?,
        Boolean) -> Unit)? = null
    var onFail: ((
        GlideException?,
        Any?,
        Target<T>?,
        Boolean) -> Unit)? = null
    /**
     * Called after onSuccess or onFail with the fields of either outcome; the ones that don't
     * apply arrive as null.
     */
    var onComplete: ((
        resource: T?,
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean) -> Unit)? = null

    fun options(options: ImageConfigImpl.Builder.() -> Unit) {
        this.options = options
    }

    fun onSuccess(onSuccess: (T?, Any?, Target<T>?, DataSource?, Boolean) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun onFail(onFail: (GlideException?, Any?, Target<T>?, Boolean) -> Unit) {
        this.onFail = onFail
    }

    fun onComplete(
        onComplete: (
            resource: T?,
            e: GlideException?,
            model: Any?,
            target: Target<T>?,
            dataSource: DataSource?,
            isFirstResource: Boolean) -> Unit
    ) {
        this.onComplete = onComplete
    }
}
