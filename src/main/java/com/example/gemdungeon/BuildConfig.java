package com.example.gemdungeon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.game.bytxone";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 512;
  public static final String VERSION_NAME = "5.1.2";
}
