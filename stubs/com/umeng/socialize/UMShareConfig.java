/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize): the sign-in options.
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
