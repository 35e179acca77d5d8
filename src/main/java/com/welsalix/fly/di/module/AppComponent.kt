/*
 * The contract of the framework's object graph. It supplies the configuration inputs: the
 * Retrofit, Gson and global configs, the base URL, the cache, the cache directory and the
 * executor. It also supplies built objects: the shared OkHttpClient, the image loader config and
 * the error listener.
 */
package com.welsalix.fly.di.module

import android.app.Application
import com.welsalix.fly.http.GlobalHttpHandler
import com.welsalix.fly.http.imageloader.BaseImageLoaderStrategy
import com.welsalix.fly.integration.RepositoryService
import com.welsalix.fly.integration.cache.CacheStore
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * The framework's object graph, built by BaseFlyApplication (AppComponentImpl): what it is given
 * (the global configuration, the caches, the executor) and what it makes through the factories of
 * this package (the OkHttpClient FlyHttp runs on, the image loader).
 */
interface AppComponent {
    /**
     * Null when no Retrofit configuration was given.
     */
    fun appConfig(): ApiModule.ConfigModule?

    fun baseUrl(): HttpUrl?

    fun cacheDir(): File

    /**
     * Takes the application, although AppComponentImpl ignores it and always returns the same
     * cache.
     */
    fun cache(application: Application): CacheStore.CacheService<String, Any>

    fun executorService(): ExecutorService

    fun globalConfig(): ApiModule.GlobalConfigModule?

    fun globalHttpHandler(): GlobalHttpHandler?

    fun imageLoaderConfig(): RepositoryService.ImageLoaderConfig?

    fun imageLoaderStrategy(): BaseImageLoaderStrategy<*>?

    fun interceptors(): List<Interceptor>?

    fun responseErrorListener(): ResponseErrorListener

    /**
     * Null when no Gson configuration was given.
     */
    fun serviceConfig(): GsonModule.GsonConfigOptions?

    fun okHttpClient(): OkHttpClient
}
