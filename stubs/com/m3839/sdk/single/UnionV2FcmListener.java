/*
 * Stand-in for the 4399 anti-addiction SDK (com.m3839.sdk.single): the start callbacks.
 */
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
