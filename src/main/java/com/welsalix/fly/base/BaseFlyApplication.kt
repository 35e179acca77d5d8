/*
 * All setup happens in attachBaseContext. It reads the modules and lets each one fill a single
 * GlobalConfig.Builder and add AppLifecycles. It then builds the config and the AppComponent and
 * forwards attachBaseContext. Later callbacks only forward to the same list in module order, and
 * onCreate first runs the component's image-loader setup.
 */
package com.welsalix.fly.base

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.welsalix.fly.base.delegate.AppLifecycles
import com.welsalix.fly.di.module.AppComponent
import com.welsalix.fly.di.module.AppComponentImpl
import com.welsalix.fly.di.module.GlobalConfig
import com.welsalix.fly.integration.ConfigModule

/**
 * The framework's Application: finds the ConfigModules the manifest names (meta-data whose value
 * is "ConfigModule"), lets them fill the global configuration and add lifecycle listeners, and
 * passes the Application's lifecycle on to those listeners.
 */
open class BaseFlyApplication : Application() {
    private val lifecycles = mutableListOf<AppLifecycles>()
    private var modules: List<ConfigModule> = emptyList()
    /**
     * Set in attachBaseContext, before onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalConfig: GlobalConfig
        private set
    /** The framework's object graph, made from [globalConfig]; FlyHttp runs on its OkHttpClient. */
    lateinit var appComponent: AppComponent
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        modules = parseConfigModules(base)
        val builder = GlobalConfig.Builder()
        // Every module gets the same builder, so a later module can overwrite what an earlier one
        // set. The order is the one metaData.keySet gives.
        modules.forEach {
            it.applyOptions(base, builder)
            it.injectAppLifecycle(base, lifecycles)
        }
        globalConfig = builder.build()
        appComponent = AppComponentImpl(this, globalConfig)
        lifecycles.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate() {
        super.onCreate()
        appComponent.imageLoaderConfig()
        lifecycles.forEach { it.onCreate(this) }
    }

    override fun onTerminate() {
        super.onTerminate()
        lifecycles.forEach { it.onTerminate(this) }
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
        lifecycles.forEach { it.onConfigurationChanged(newConfig) }
    }

    private fun parseConfigModules(context: Context): List<ConfigModule> {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = info.metaData ?: return emptyList()
        // Each meta-data key whose value is "ConfigModule" is read as a class name:
        // android:name="com.example.app.AppConfig" with android:value="ConfigModule" makes an
        // AppConfig. The class needs a no-argument constructor; a missing class or a wrong type
        // throws and stops startup.
        return metaData.keySet()
            .filter { metaData.get(it) == CONFIG_MODULE }
            .map { Class.forName(it).getDeclaredConstructor().newInstance() as ConfigModule }
    }

    companion object {
        const val CONFIG_MODULE = "ConfigModule"
    }
}
