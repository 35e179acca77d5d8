/*
 * Holds one immutable set of image options built through Builder. The companion's builder(url)
 * starts it, each setter returns the builder for chaining, and build copies every value into
 * read-only fields. GlideImageLoaderStrategy reads the load fields in loadImage and the two clear
 * flags in clear.
 */
package com.welsalix.fly.imageloader.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestListener

/**
 * One request for the Glide strategy [GlideImageLoaderStrategy]: what to load, into which view, with which
 * options and listener; or, for a clear, which caches to empty.
 */
class ImageConfigImpl private constructor(builder: Builder) {
    /**
     * Passed as given to Glide's load, so any source type Glide accepts can be used. Null is kept
     * as it is.
     */
    val url: Any? = builder.url
    /**
     * Not checked at build time; loadImage throws when it is null.
     */
    val imageView: ImageView? = builder.imageView
    val listener: RequestListener<Drawable>? = builder.listener
    /**
     * A value of 0 means no placeholder, and loadImage then skips it.
     */
    @DrawableRes
    val placeholder: Int = builder.placeholder
    /**
     * Width and height take effect only when both are set; size() always sets both together.
     */
    val width: Int? = builder.width
    val height: Int? = builder.height
    /**
     * Center crop and circle crop may both be set, and loadImage applies center crop first.
     */
    val isCenterCrop: Boolean = builder.isCenterCrop
    val isCircle: Boolean = builder.isCircle
    /**
     * Read only by clear, never by loadImage.
     */
    val isClearMemory: Boolean = builder.isClearMemory
    val isClearDiskCache: Boolean = builder.isClearDiskCache

    /**
     * The constructor is internal, so code in other modules starts a builder through builder(url).
     */
    class Builder internal constructor(internal val url: Any?) {
        internal var imageView: ImageView? = null
        internal var listener: RequestListener<Drawable>? = null
        internal var placeholder = 0
        internal var width: Int? = null
        internal var height: Int? = null
        internal var isCenterCrop = false
        internal var isCircle = false
        internal var isClearMemory = false
        internal var isClearDiskCache = false

        /** The size to load the image at, in px. */
        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun placeholder(@DrawableRes placeholder: Int) = apply { this.placeholder = placeholder }

        /** Crops the image to fill the view. */
        fun centerCrop() = apply { isCenterCrop = true }

        /** Crops the image to a circle. */
        fun circleCrop() = apply { isCircle = true }

        /** On clear: empties Glide's memory cache. */
        fun clearMemory() = apply { isClearMemory = true }

        /** On clear: empties Glide's disk cache. */
        fun clearDiskCache() = apply { isClearDiskCache = true }

        fun listener(listener: RequestListener<Drawable>) = apply { this.listener = listener }

        fun imageView(imageView: ImageView) = apply { this.imageView = imageView }

        /**
         * No checks are made here, so a missing view shows up only when the image is loaded.
         */
        fun build() = ImageConfigImpl(this)
    }

    companion object {
        fun builder(url: Any?) = Builder(url)
    }
}
