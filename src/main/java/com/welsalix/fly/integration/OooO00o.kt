package com.welsalix.fly.integration

import android.content.Context
import com.welsalix.fly.base.delegate.OooO0O0
import com.welsalix.fly.di.module.o00Oo0

/**
 * A ConfigModule: named in the manifest by a meta-data entry whose value is "ConfigModule";
 * it fills the global configuration and adds the Application's lifecycle listeners.
 */
interface OooO00o {
    fun OooO00o(context: Context, builder: o00Oo0.OooO00o)

    fun OooO0O0(context: Context, lifecycles: MutableList<OooO0O0>)
}
