/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize): the platforms' keys.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinSecret;
    static String weixinFileProvider;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String provider) {
        weixinFileProvider = provider;
    }
}
