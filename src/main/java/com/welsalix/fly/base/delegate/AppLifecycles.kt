/*
 * The Application callbacks a listener receives: attach, create, terminate, plus the memory and
 * configuration callbacks inherited from ComponentCallbacks2.
 */
package com.welsalix.fly.base.delegate

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

/**
 * The Application's lifecycle as the framework hands it to each ConfigModule's listeners:
 * attachBaseContext, onCreate, onTerminate, and the memory and configuration
 * callbacks of ComponentCallbacks2.
 */
interface AppLifecycles : ComponentCallbacks2 {
    fun attachBaseContext(base: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)
}
