/*
 * Gives callers the utdid, falling back to a fixed all-'f' value. getUtdid takes the token from
 * the cached DeviceInfo, while getUtdidFromPrefs asks UtdidProvider directly. The deprecated
 * variants only forward.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.core.utils.StringUtils;

public class DeviceUtils {
    private static final String INVALID_UTDID = "ffffffffffffffffffffffff";

    @Deprecated
    public static String getUtdidDeprecated(Context context) {
        return getUtdid(context);
    }

    public static String getUtdid(Context context) {
        // This is the same value as INVALID_UTDID and is returned when there is no record or its
        // token is empty.
        String str = "ffffffffffffffffffffffff";
        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(context);
        if (!(deviceInfo == null || StringUtils.isEmpty(deviceInfo.getToken()))) {
            str = deviceInfo.getToken();
        }
        return str;
    }

    @Deprecated
    public static String getUtdidFromPrefsDeprecated(Context context) {
        return getUtdidFromPrefs(context);
    }

    public static String getUtdidFromPrefs(Context context) {
        String result = UtdidProvider.getInstance(context).getUtdid();
        // The null check comes before isEmpty, so a missing utdid also falls back to the invalid
        // value.
        if (result == null || StringUtils.isEmpty(result)) {
            result = INVALID_UTDID;
        }
        return result;
    }
}
