/*
 * Callback with a single method, given the result of a successful id bind.
 */
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onSuccess(IDBindResult result);
}
