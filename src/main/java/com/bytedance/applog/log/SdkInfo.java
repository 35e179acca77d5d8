/*
 * Build-time constants describing this library: a debug flag, the package name, the build type,
 * and the version code, suffix and name.
 */
package com.bytedance.applog.log;

public final class SdkInfo {
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.bytedance.applog.log";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.bytedance.applog.log";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1000590;
    public static final String VERSION_SUFFIX = "";
    public static final String VERSION_NAME = "1.0.5";
}
