/*
 * Stand-in for the Aliyun device-risk SDK: the device token and its result code.
 */
package net.security.device.api;

public final class SecurityToken {
    public static final int SC_SUCCESS = 10000;
    public static final int SC_FAILED = 10001;

    public final int code;
    public final String token;

    SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
