/*
 * Reads the active network from ConnectivityManager and keeps the latest result in a volatile
 * static holder that callers may reuse.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network type an event is sent with: "wifi", "mobile", "none" or "unknown".
 */
public final class ResultHolder {
    private static volatile ValueHolder<String> cached;

    private ResultHolder() {
    }

    /**
     * With useCache the first answer is kept for the process; otherwise the network is read again.
     */
    public static ValueHolder<String> query(Context context, boolean useCache) {
        ValueHolder<String> holder = cached;
        // A fresh read also replaces the cache, so a later cached query returns the most recent
        // reading, not the first one.
        if (useCache && holder != null) {
            return holder;
        }
        holder = new ValueHolder<String>();
        holder.value = readNetworkType(context);
        holder.hasValue = true;
        cached = holder;
        return holder;
    }

    private static String readNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // No active network, or one that is not connected, gives "none"; any connected type
            // other than Wi-Fi counts as "mobile".
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (SecurityException e) {
            // Without the network-state permission the lookup throws SecurityException, reported
            // here as "unknown".
            return "unknown";
        }
    }
}
