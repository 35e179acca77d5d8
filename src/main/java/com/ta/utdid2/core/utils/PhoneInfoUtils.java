/*
 * Both getters ask TelephonyManager and turn a missing service, a null answer or a
 * SecurityException into an empty string, so neither returns null.
 */
package com.ta.utdid2.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * IMEI and IMSI of the phone; "" where the device gives none or the app may not read them
 * (READ_PHONE_STATE is for system apps from Android 10 on).
 */
public final class PhoneInfoUtils {
    private PhoneInfoUtils() {
    }

    public static String getImei(Context context) {
        try {
            // A null context throws NullPointerException here, and this catch does not take it.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId gives null when no subscriber id is available, and that also becomes
            // an empty string.
            String imsi = manager == null ? null : manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }
}
