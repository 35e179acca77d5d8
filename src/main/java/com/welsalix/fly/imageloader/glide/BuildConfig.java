package com.welsalix.fly.imageloader.glide;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.welsalix.fly.imageloader.glide";

  public static final String BUILD_TYPE = "release";
}
