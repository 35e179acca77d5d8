package com.bytedance.applog.aggregation;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.applog.aggregation";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME_DEPRECATED = "com.bytedance.applog.aggregation";
    public static final String VERSION_NAME = "0.0.1";
    public static final int VERSION_CODE = 190;
}
