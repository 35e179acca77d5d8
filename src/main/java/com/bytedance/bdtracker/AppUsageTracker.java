/*
 * Holds one process-wide page in a volatile field: setLastPage overwrites it, and getLastPage
 * returns null until the first set.
 */
package com.bytedance.bdtracker;

/**
 * The last page that ended in this process, so a new session can name it.
 */
public final class AppUsageTracker {
    private static volatile AppConfig lastPage;

    private AppUsageTracker() {
    }

    public static AppConfig getLastPage() {
        return lastPage;
    }

    public static void setLastPage(AppConfig page) {
        lastPage = page;
    }
}
