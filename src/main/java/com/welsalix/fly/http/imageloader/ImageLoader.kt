/*
 * Forwards every load and clear to a BaseImageLoaderStrategy held in mStrategy. The companion
 * keeps one app-wide instance, which init sets and replaces each time it is called. If nothing has
 * called init, the first companion call builds one whose strategy comes from the application's
 * global configuration.
 */
package com.welsalix.fly.http.imageloader

import com.blankj.utilcode.util.Utils
import com.welsalix.fly.base.BaseFlyApplication
import javax.inject.Provider

/**
 * The framework's image loader: hands each load and clear to the strategy that
 * ImageLoader_Factory / ImageLoader_MembersInjector put into [mStrategy]. The companion's calls
 * go to the app-wide instance.
 */
class ImageLoader {
    /**
     * A public field, so member injection can set it directly.
     */
    @JvmField
    var mStrategy: BaseImageLoaderStrategy<*>? = null

    fun <T> loadImage(ctx: ImageContextWrap, config: T) {
        strategy<T>().loadImage(ctx, config)
    }

    fun <T> clear(ctx: ImageContextWrap, config: T) {
        strategy<T>().clear(ctx, config)
    }

    /**
     * Throws IllegalStateException with this message when no strategy is set; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> strategy(): BaseImageLoaderStrategy<T> =
        checkNotNull(mStrategy) { "No image loader strategy: a ConfigModule sets one with GlobalConfig.Builder.imageLoaderStrategy" }
            as BaseImageLoaderStrategy<T>

    companion object {
        // Volatile, so an instance set on one thread is seen by others.
        @Volatile
        private var appInstance: ImageLoader? = null

        /**
         * Makes the app-wide ImageLoader with ImageLoader_Factory; whoever builds the framework's
         * graph hands in the provider of the strategy.
         */
        @JvmStatic
        fun init(strategy: Provider<BaseImageLoaderStrategy<*>?>): ImageLoader =
            ImageLoader_Factory.create(strategy).get().also { appInstance = it }

        /** The app-wide instance; until one is made, one with the global configuration's strategy. */
        private val instance: ImageLoader
            get() = appInstance ?: init {
                (Utils.getApp() as? BaseFlyApplication)?.globalConfig?.imageLoaderStrategy
            }

        fun <T> loadImage(ctx: ImageContextWrap, config: T) = instance.loadImage(ctx, config)

        fun <T> clear(ctx: ImageContextWrap, config: T) = instance.clear(ctx, config)
    }
}
