/*
 * Wires the graph by hand from the package's factories. The Retrofit, OkHttp, Gson and
 * image-loader-config providers are wrapped in DoubleCheck, so each object is built once, on first
 * get, and then shared. Most factories receive this component and read their inputs back through
 * its accessor methods. The OkHttpClient therefore carries the GlobalConfig's OkHttp hook and
 * FlyHttp's server interceptor, with no global handler.
 */
package com.welsalix.fly.di.module

import android.app.Application
import com.welsalix.fly.http.FlyHttp
import com.welsalix.fly.http.GlobalHttpHandler
import com.welsalix.fly.http.imageloader.BaseImageLoaderStrategy
import com.welsalix.fly.http.imageloader.ImageLoader
import com.welsalix.fly.integration.RepositoryService
import com.welsalix.fly.integration.cache.CacheStore
import dagger.internal.DoubleCheck
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The framework's object graph as Dagger would generate it: the factories of this package joined by
 * their providers, each made once (DoubleCheck) on first use. [globalConfig] is what the
 * ConfigModules filled.
 */
class AppComponentImpl(private val application: Application, private val globalConfig: GlobalConfig) : AppComponent {
    /**
     * Hands the same application to every factory.
     */
    private val applicationProvider = Provider { application }
    /**
     * A cached thread pool, created only when executorService is first called; OkHttp's dispatcher
     * runs calls on it.
     */
    private val executor by lazy { Executors.newCachedThreadPool() }
    /**
     * One cache for the whole graph.
     */
    private val cacheService = CacheStore.CacheService<String, Any>()
    /**
     * Relies entirely on the interface's default methods.
     */
    private val responseErrorListener = object : ResponseErrorListener {}

    /**
     * Built once: every okHttpClient call and both Retrofit providers share this client and its
     * connection pool.
     */
    private val okHttpClientProvider = DoubleCheck.provider(
        OkHttpClientFactory2.create(
            applicationProvider, GlobalConfigFactory.create(this), OkHttpClientBuilderFactory.create(),
            InterceptorListFactory.create(this), GlobalHttpHandlerFactory.create(this), ExecutorServiceFactory.create(this)
        )
    )
    /**
     * The Gson is built once, with the options from serviceConfig.
     */
    private val gsonProvider = DoubleCheck.provider(Provider { GsonModule.provideGson(application, ServiceConfigFactory.create(this).get()) })
    /**
     * The first get calls ImageLoader.init, which also replaces the app-wide ImageLoader instance.
     */
    private val imageLoaderConfigProvider = DoubleCheck.provider(Provider {
        RepositoryService.ImageLoaderConfig(ImageLoader.init(ImageLoaderStrategyFactory.create(this)))
    })

    /** What a dependent graph reaches through this one's factories. */
    val retrofitProvider = DoubleCheck.provider(
        RetrofitFactory.create(
            applicationProvider, AppConfigFactory.create(this), RetrofitBuilderFactory2.create(),
            okHttpClientProvider, BaseUrlFactory.create(this), gsonProvider
        )
    )
    /**
     * Built from the same inputs as retrofitProvider but held as a separate singleton.
     */
    val retrofitWithConfigProvider = DoubleCheck.provider(
        RetrofitWithConfigFactory.create(
            applicationProvider, AppConfigFactory.create(this), RetrofitBuilderFactory2.create(),
            okHttpClientProvider, BaseUrlFactory.create(this), gsonProvider
        )
    )
    val cacheDirProvider = CacheDirFactory.create(this)
    val cacheProvider = CacheFactory2.create(this, applicationProvider)
    val imageLoaderProvider = ImageLoaderConfigFactory.create(this)
    val responseErrorListenerProvider = ResponseErrorListenerFactory.create(this)

    /**
     * Wraps the lambda into the fun interface; null when GlobalConfig has no Retrofit hook.
     */
    override fun appConfig() = globalConfig.retrofitConfiguration?.let { ApiModule.ConfigModule(it) }

    /**
     * Always null, so any base URL has to come from the Retrofit configuration.
     */
    override fun baseUrl(): HttpUrl? = null

    override fun cacheDir() = application.cacheDir

    /**
     * The argument is ignored; every caller gets the same instance.
     */
    override fun cache(application: Application) = cacheService

    override fun executorService(): ExecutorService = executor

    override fun globalConfig() = globalConfig

    override fun globalHttpHandler(): GlobalHttpHandler? = null

    override fun imageLoaderConfig(): RepositoryService.ImageLoaderConfig? = imageLoaderConfigProvider.get()

    override fun imageLoaderStrategy(): BaseImageLoaderStrategy<*>? = globalConfig.imageLoaderStrategy

    /**
     * A new list on each call, holding only the server-redirect interceptor.
     */
    override fun interceptors(): List<Interceptor> = listOf(FlyHttp.serverInterceptor)

    override fun responseErrorListener() = responseErrorListener

    /**
     * Null when GlobalConfig has no Gson hook, and provideGson then uses a plain GsonBuilder.
     */
    override fun serviceConfig() = globalConfig.gsonConfiguration?.let { GsonModule.GsonConfigOptions(it) }

    override fun okHttpClient() = okHttpClientProvider.get()
}
