package com.welsalix.fly.base.delegate

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

/**
 * The Application's lifecycle as the framework hands it to each ConfigModule's listeners:
 * attachBaseContext, OooO00o (onCreate), OooO0O0 (onTerminate), and the memory and configuration
 * callbacks of ComponentCallbacks2.
 */
interface OooO0O0 : ComponentCallbacks2 {
    fun attachBaseContext(base: Context)

    fun OooO00o(application: Application)

    fun OooO0O0(application: Application)
}
