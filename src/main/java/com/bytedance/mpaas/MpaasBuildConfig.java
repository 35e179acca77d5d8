/*
 * Holds compile-time build constants for a release build with debug off, version code 1 named 1.0,
 * and an empty flavor.
 */
package com.bytedance.mpaas;

public final class MpaasBuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String LEGACY_PACKAGE_NAME = "com.bytedance.mpaas";
  public static final String PACKAGE_NAME = "com.bytedance.mpaas";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
}
