/*
 * Factory functions that build the networking stack. provideOkHttpClient sets the dispatcher's
 * executor, adds the global handler's interceptor and then the listed interceptors, and finally
 * applies the global configuration's OkHttp hook. provideRetrofit attaches that client, Gson
 * conversion and an RxJava3 call adapter, sets the base URL when there is one, and then applies
 * the Retrofit hook. Both hooks run last, so they can override anything set before them.
 */
package com.welsalix.fly.di.module

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.welsalix.fly.http.GlobalHttpHandler
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ExecutorService

/**
 * How the framework makes its OkHttpClient and Retrofit (the factories OkHttpClientFactory2,
 * OkHttpClientBuilderFactory, RetrofitBuilderFactory2, RetrofitFactory, RetrofitWithConfigFactory).
 */
object ApiModule {
    /** The global configuration as the client is made from it: GlobalConfig. */
    interface GlobalConfigModule {
        /**
         * Null when no ConfigModule customises OkHttp.
         */
        val okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)?
    }

    /** The ConfigModules' Retrofit set-up. */
    fun interface ConfigModule {
        /**
         * A fun interface, so a plain lambda such as GlobalConfig's retrofitConfiguration can be
         * wrapped into one.
         */
        fun configRetrofit(context: Context, builder: Retrofit.Builder)
    }

    /**
     * A static entry that only forwards to ApiModule.provideRetrofit.
     */
    object RetrofitHolder {
        @JvmStatic
        fun provideRetrofit(
            application: Application, configModule: ConfigModule?, builder: Retrofit.Builder,
            client: OkHttpClient, httpUrl: HttpUrl?, gson: Gson
        ): Retrofit = ApiModule.provideRetrofit(application, configModule, builder, client, httpUrl, gson)
    }

    @JvmStatic
    fun provideOkHttpClientBuilder() = OkHttpClient.Builder()

    /**
     * The client runs its calls on [executorService]; the handler, then the interceptors, see each
     * request; the ConfigModules' OkHttp set-up comes last.
     */
    @JvmStatic
    fun provideOkHttpClient(
        application: Application, configModule: GlobalConfigModule?, builder: OkHttpClient.Builder,
        interceptors: List<Interceptor>?, handler: GlobalHttpHandler?, executorService: ExecutorService
    ): OkHttpClient {
        // Calls made with enqueue run on this executor.
        builder.dispatcher(Dispatcher(executorService))
        // Added first, so it is the outermost interceptor: it rewrites the request before the
        // other interceptors see it and sees the response after they have handled it.
        handler?.let { h ->
            builder.addInterceptor { chain -> h.onHttpResultResponse(chain, chain.proceed(h.onHttpRequestBefore(chain, chain.request()))) }
        }
        interceptors?.forEach { builder.addInterceptor(it) }
        // Runs last, so it can add interceptors or change timeouts after the defaults.
        configModule?.okHttpConfiguration?.invoke(application, builder)
        return builder.build()
    }

    @JvmStatic
    fun provideRetrofitBuilder() = Retrofit.Builder()

    @JvmStatic
    fun provideRetrofit(
        application: Application, configModule: ConfigModule?, builder: Retrofit.Builder,
        client: OkHttpClient, httpUrl: HttpUrl?, gson: Gson
    ): Retrofit {
        builder.client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        // Retrofit's build throws without a base URL, so when httpUrl is null, configRetrofit must
        // set one.
        httpUrl?.let { builder.baseUrl(it) }
        // Runs after the converter and adapter are added, so its additions come later in
        // Retrofit's lookup order.
        configModule?.configRetrofit(application, builder)
        return builder.build()
    }
}
