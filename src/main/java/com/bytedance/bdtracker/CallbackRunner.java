/*
 * Wraps an ID-bind callback together with its result as a Runnable, so whichever thread runs it
 * delivers that result through onSuccess.
 */
package com.bytedance.bdtracker;

import com.bytedance.applog.oneid.IDBindCallback;
import com.bytedance.applog.oneid.IDBindResult;

public final class CallbackRunner implements Runnable {

    public final IDBindCallback callback;
    public final IDBindResult result;

    public CallbackRunner(IDBindCallback callback, IDBindResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onSuccess(this.result);
    }
}
