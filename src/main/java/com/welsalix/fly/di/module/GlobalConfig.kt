/*
 * An immutable set of hooks that ConfigModules fill through the Builder: an image loader strategy
 * and lambdas that adjust the OkHttp, Retrofit and Gson builders. build copies the builder's
 * values once, so later builder changes do not reach a built config. Every field is nullable, and
 * a null field means the framework applies no customisation at that point.
 */
package com.welsalix.fly.di.module

import android.content.Context
import com.google.gson.GsonBuilder
import com.welsalix.fly.http.imageloader.BaseImageLoaderStrategy
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The global configuration the ConfigModules fill through its Builder: how the framework
 * builds its OkHttp client, Retrofit and Gson, and the image loader's strategy.
 */
class GlobalConfig private constructor(builder: Builder) : ApiModule.GlobalConfigModule {
    val imageLoaderStrategy: BaseImageLoaderStrategy<*>? = builder.imageLoaderStrategy
    override val okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = builder.okHttpConfiguration
    /**
     * Becomes AppComponentImpl.appConfig, the ConfigModule applied last in provideRetrofit.
     */
    val retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = builder.retrofitConfiguration
    /**
     * Becomes AppComponentImpl.serviceConfig and is applied to the GsonBuilder before create.
     */
    val gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = builder.gsonConfiguration

    /**
     * Each setter returns the builder for chaining; setting one twice keeps the last value.
     */
    class Builder {
        internal var imageLoaderStrategy: BaseImageLoaderStrategy<*>? = null
        internal var okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = null
        internal var retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = null
        internal var gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = null

        fun imageLoaderStrategy(strategy: BaseImageLoaderStrategy<*>) = apply { imageLoaderStrategy = strategy }

        fun okHttpConfiguration(configuration: (Context, OkHttpClient.Builder) -> Unit) = apply { okHttpConfiguration = configuration }

        fun retrofitConfiguration(configuration: (Context, Retrofit.Builder) -> Unit) = apply { retrofitConfiguration = configuration }

        fun gsonConfiguration(configuration: (Context, GsonBuilder) -> Unit) = apply { gsonConfiguration = configuration }

        fun build() = GlobalConfig(this)
    }
}
