/*
 * Caches installed checks in a static map keyed by package name; the first call for a name asks
 * the package manager, and later calls read the map.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether a package is installed, asked of the package manager once per package.
 */
public final class PackageInfoCache {
    private static final Map<String, Boolean> INSTALLED = new ConcurrentHashMap<String, Boolean>();

    private PackageInfoCache() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        Boolean installed = INSTALLED.get(packageName);
        if (installed == null) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Only NameNotFoundException counts as not installed; both outcomes stay cached
                // for the life of the process, so a later install or removal is not seen.
                installed = false;
            }
            INSTALLED.put(packageName, installed);
        }
        return installed;
    }
}
