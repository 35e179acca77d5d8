package com.qq.e.comm.util;

import android.util.Log;

/** Stand-in for the GDT SDK's logger. */
public final class GDTLogger {
    private GDTLogger() {
    }

    public static void e(String msg) {
        Log.e("gdt_ad_mob", msg);
    }
}
