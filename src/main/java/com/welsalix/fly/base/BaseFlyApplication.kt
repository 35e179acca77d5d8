package com.welsalix.fly.base

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.welsalix.fly.base.delegate.OooO0O0
import com.welsalix.fly.di.module.AppComponent
import com.welsalix.fly.di.module.AppComponentImpl
import com.welsalix.fly.di.module.o00Oo0
import com.welsalix.fly.integration.OooO00o

/**
 * The framework's Application: finds the ConfigModules the manifest names (meta-data whose value
 * is "ConfigModule"), lets them fill the global configuration and add lifecycle listeners, and
 * passes the Application's lifecycle on to those listeners.
 */
open class BaseFlyApplication : Application() {
    private val lifecycles = mutableListOf<OooO0O0>()
    private var modules: List<OooO00o> = emptyList()
    lateinit var globalConfig: o00Oo0
        private set
    /** The framework's object graph, made from [globalConfig]; FlyHttp runs on its OkHttpClient. */
    lateinit var appComponent: AppComponent
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        modules = parseConfigModules(base)
        val builder = o00Oo0.OooO00o()
        modules.forEach {
            it.OooO00o(base, builder)
            it.OooO0O0(base, lifecycles)
        }
        globalConfig = builder.build()
        appComponent = AppComponentImpl(this, globalConfig)
        lifecycles.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        appComponent.imageLoaderConfig()
        lifecycles.forEach { it.OooO00o(this) }
    }

    override fun onTerminate() {
        super.onTerminate()
        lifecycles.forEach { it.OooO0O0(this) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        lifecycles.forEach { it.onLowMemory() }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        lifecycles.forEach { it.onTrimMemory(level) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycles.forEach { (it as ComponentCallbacks2).onConfigurationChanged(newConfig) }
    }

    private fun parseConfigModules(context: Context): List<OooO00o> {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = info.metaData ?: return emptyList()
        return metaData.keySet()
            .filter { metaData.get(it) == CONFIG_MODULE }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as OooO00o }
    }

    companion object {
        const val CONFIG_MODULE = "ConfigModule"
    }
}
