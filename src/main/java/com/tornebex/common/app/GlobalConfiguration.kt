/*
 * Sets up the framework's global configuration: it turns framework logging off, installs the Glide
 * image loader, routes the OkHttp, Retrofit and Gson builder hooks to private init methods, and
 * registers AppLifecycle so memory callbacks reach Glide. Of the three init methods only initGson
 * changes anything; the OkHttp and Retrofit ones leave their builders as they are.
 */
package com.tornebex.common.app

import android.content.Context
import com.google.gson.GsonBuilder
import com.welsalix.fly.base.delegate.AppLifecycles
import com.welsalix.fly.di.module.GlobalConfig
import com.welsalix.fly.imageloader.glide.GlideImageLoaderStrategy
import com.welsalix.fly.integration.ConfigModule
import com.welsalix.fly.integration.gson.GsonFactory
import com.welsalix.fly.utils.LogSwitch
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class GlobalConfiguration : ConfigModule {

    override fun applyOptions(context: Context, builder: GlobalConfig.Builder) {
        // The framework does not log.
        LogSwitch.enableLogWhen { false }

        // Inside each lambda the parameters shadow the outer context and builder, so builder there
        // is the OkHttp, Retrofit or Gson builder, not GlobalConfig.Builder.
        builder.imageLoaderStrategy(GlideImageLoaderStrategy())
            .okHttpConfiguration { ctx, builder ->
                // 这里可以自己自定义配置 okhttp 的参数
                initOkHttp(ctx, builder)
            }
            .retrofitConfiguration { context, retrofitBuilder ->
                // 这里可以自己自定义配置 Retrofit 的参数
                initRetrofit(context, retrofitBuilder)
            }
            .gsonConfiguration { context, builder ->
                // 这里可以自己自定义配置 Gson 的参数
                initGson(context, builder)
            }
    }

    /**
     * Appends to the shared list rather than replacing it, so lifecycles already added by other
     * config modules stay registered.
     */
    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Application 的生命周期监听
        lifecycles.add(AppLifecycle())
    }

    private fun initOkHttp(context: Context, builder: OkHttpClient.Builder) {
        // 这里可以自己自定义配置 okhttp 的参数
    }

    private fun initRetrofit(context: Context, builder: Retrofit.Builder) {
    }

    private fun initGson(context: Context, builder: GsonBuilder) {
        // Passes the framework's GsonBuilder to GsonFactory.rebuild.
        GsonFactory.rebuild(builder)
    }
}
