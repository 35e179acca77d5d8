/*
 * A pluggable image loading backend, typed by its own config class.
 */
package com.welsalix.fly.http.imageloader

/**
 * How the framework's [ImageLoader] loads and clears images; a ConfigModule picks one through
 * the global configuration's builder (GlobalConfig.Builder.imageLoaderStrategy).
 */
interface BaseImageLoaderStrategy<T> {
    /**
     * The config's type is not checked by ImageLoader; it must match the strategy's T.
     */
    fun loadImage(ctx: ImageContextWrap, config: T)

    fun clear(ctx: ImageContextWrap, config: T)
}
