/*
 * Holds fixed build constants for the convert package; VERSION_CODE uses underscores only as digit
 * separators, so its value is 6140390, and VERSION_NAME reads 6.14.3.
 */
package com.bytedance.applog.convert;

public final class ConvertConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog.convert";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME_DEPRECATED = "com.bytedance.applog.convert";
    public static final String VERSION_NAME = "6.14.3";
    public static final int VERSION_CODE = 6_14_03_90;
}
