/*
 * Builds a DeviceInfo from the stored token and the phone identifiers, and keeps the first record
 * built for the life of the process. getDeviceInfo is the entry point: it returns the cached
 * record or calls createDeviceInfo. That method reads the token from UtdidProvider, strips one
 * trailing newline, fills in the fields and stamps the Adler-32 checksum from computeChecksum. A
 * null result leaves the cache empty, so the next call tries creation again.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.core.utils.PhoneInfoUtils;
import com.ta.utdid2.core.utils.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfoProvider {
    public static DeviceInfo cachedInfo = null;
    public static final Object lock = new Object();

    public DeviceInfoProvider() {
    }

    /**
     * Joins token, IMEI, timestamp, IMSI and device id in that order and returns the Adler-32
     * value of the text. It returns 0 for a null info.
     */
    public static long computeChecksum(DeviceInfo info) {
        if (info != null) {
            // Changing this field order changes every checksum.
            String joined = String.format("%s%s%s%s%s", new Object[] { info.getToken(), info.getImei(), info.getTimestamp(), info.getImsi(), info.getDeviceId() });
            if (!StringUtils.isEmpty(joined)) {
                Adler32 adler = new Adler32();
                adler.reset();
                // getBytes uses the platform default charset, so the checksum depends on it.
                adler.update(joined.getBytes());
                return adler.getValue();
            }
        }

        return 0L;
    }

    public static DeviceInfo createDeviceInfo(Context context) {
        if (context != null) {
            // The token read and record building run under this lock, while getDeviceInfo also
            // synchronizes on the class.
            synchronized(lock) {
                String token = UtdidProvider.getInstance(context).getRawToken();
                if (!StringUtils.isEmpty(token)) {
                    // Only one trailing newline is removed, so "abc\n\n" becomes "abc\n".
                    if (token.endsWith("\n")) {
                        token = token.substring(0, token.length() - 1);
                    }

                    DeviceInfo info = new DeviceInfo();
                    long now = System.currentTimeMillis();
                    String imei = PhoneInfoUtils.getImei(context);
                    String imsi = PhoneInfoUtils.getImsi(context);
                    info.setImei(imei);
                    // The device id is simply the IMEI.
                    info.setDeviceId(imei);
                    info.setTimestamp(now);
                    info.setImsi(imsi);
                    info.setToken(token);
                    long checksum = computeChecksum(info);
                    info.setChecksum(checksum);
                    return info;
                }
            }
        }

        return null;
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = null;
        // Once a non-null record is cached it is returned every time, so its timestamp stays the
        // time of the first successful build.
        if(cachedInfo != null) {
            info = cachedInfo;
        } else if (context != null) {
            info = createDeviceInfo(context);
            cachedInfo = info;
        }

        return info;
    }
}
