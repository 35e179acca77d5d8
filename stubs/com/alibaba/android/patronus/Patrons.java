// Stand-in for Patrons (com.alibaba.android.patronus), which resizes the ART heap's region space
// on Android devices. The JVM here has no such heap, so init has nothing to tune and leaves the
// process as it is.
package com.alibaba.android.patronus;

import android.content.Context;

public final class Patrons {
    private Patrons() {
    }

    /** Returns 0, the success code; the config (null at the only call) is not read. */
    public static int init(Context context, Object config) {
        return 0;
    }
}
