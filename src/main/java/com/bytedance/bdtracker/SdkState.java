/*
 * Static cached id and code, shared across the process without synchronization.
 */
package com.bytedance.bdtracker;

public final class SdkState {

    public static String cachedId = "";

    public static int cachedCode = -1;
}
