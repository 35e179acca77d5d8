/*
 * Defines the contract for a configuration module. One call fills the shared GlobalConfig.Builder,
 * and the other appends Application lifecycle callbacks to a list the caller owns.
 */
package com.welsalix.fly.integration

import android.content.Context
import com.welsalix.fly.base.delegate.AppLifecycles
import com.welsalix.fly.di.module.GlobalConfig

/**
 * A ConfigModule: named in the manifest by a meta-data entry whose value is "ConfigModule";
 * it fills the global configuration and adds the Application's lifecycle listeners.
 */
interface ConfigModule {
    fun applyOptions(context: Context, builder: GlobalConfig.Builder)

    fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>)
}
