/*
 * Builds Gson from a fresh GsonBuilder, applying the optional options first.
 */
package com.welsalix.fly.di.module

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** How the framework makes its Gson: the ConfigModules' options applied to a builder. */
object GsonModule {
    fun interface GsonConfigOptions {
        fun configGson(context: Context, builder: GsonBuilder)
    }

    /**
     * With null options, a default Gson is returned.
     */
    @JvmStatic
    fun provideGson(application: Application, options: GsonConfigOptions?): Gson =
        GsonBuilder().also { options?.configGson(application, it) }.create()
}
