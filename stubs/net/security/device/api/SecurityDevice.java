/*
 * Stand-in for the Aliyun device-risk SDK (net.security.device.api.SecurityDevice): the device
 * token the app sends to its server's risk check, made here from the device's build identity.
 */
package net.security.device.api;

import android.content.Context;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the app's key; the stand-in needs no network, so it is ready at once. */
    public void init(Context context, String appKey, SecurityInitListener listener) {
        if (listener != null) {
            listener.onInitFinish(SecurityToken.SC_SUCCESS);
        }
    }

    public SecurityToken getDeviceToken() {
        String identity = Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(identity.getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                token.append(String.format("%02x", b));
            }
            return new SecurityToken(SecurityToken.SC_SUCCESS, token.toString());
        } catch (NoSuchAlgorithmException e) {
            return new SecurityToken(SecurityToken.SC_FAILED, "");
        }
    }
}
