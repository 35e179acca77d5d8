/*
 * Wraps LoadSir so a view is registered with empty, error and loading states, with success as the
 * default. The resulting service is stored on the owning fragment or activity. Helpers then attach
 * a Transport to a callback type, and the retry helpers wire the error layout's retry button to
 * the reload listener given at registration.
 */
package com.tornebex.common.ext

import android.content.Context
import android.view.View
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport

/**
 * onRetry runs whenever a callback view fires the reload listener, as ErrorRetryTransport does
 * from the retry button.
 */
fun Any.registerLoadSir(view: View, onRetry: () -> Unit): LoadService<*> {
    val loadService: LoadService<*> = LoadSir.Builder()
        .addCallback(EmptyCallback())
        .addCallback(ErrorCallback())
        .addCallback(LoadingCallback())
        .setDefaultCallback(SuccessCallback::class.java)
        .build()
        .register(view, Callback.OnReloadListener {
            onRetry()
        })
    // Only CommonFragment and CommonActivity receivers keep the service; any other receiver just
    // gets it back as the return value.
    if (this is CommonFragment) {
        this.loadService = loadService
    } else if (this is CommonActivity) {
        this.loadService = loadService
    }
    return loadService
}

inline fun <reified T : Callback> LoadService<*>.setCallbackTransport(
    crossinline transport: (context: Context, view: View?, callback: Callback) -> Unit
) {
    // The reified T lets callers write setCallbackTransport<ErrorCallback> { ... } without passing
    // a class; the lambda is wrapped in an anonymous Transport.
    setCallBack(T::class.java, object : Transport {
        override fun order(context: Context, view: View?, callback: Callback) {
            transport.invoke(context, view, callback)
        }
    })
}

/**
 * 统一处理错误布局的重置
 */
inline fun <reified T : Callback> LoadService<*>.showErrorRetry() {
    // The transport is set before showing, so the retry binding is in place when the state is
    // displayed.
    setCallBack(T::class.java, ErrorRetryTransport())
    showCallback(T::class.java)
}

/**
 * 统一处理错误布局的重置
 */
inline fun <reified T : Callback> LoadService<*>.setErrorRetry() {
    // Binds without changing the shown state; ErrorRetryTransport acts only when T is exactly
    // ErrorCallback.
    setCallBack(T::class.java, ErrorRetryTransport())
}
