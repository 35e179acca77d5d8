package com.qq.e.comm.util;

/** Stand-in for the GDT SDK's mapping of an error code to an AdError. */
public final class AdErrorConvertor {
    private AdErrorConvertor() {
    }

    public static AdError formatErrorCode(int code) {
        switch (code) {
            case 2001:
                return new AdError(code, "init error: the ad has no delegate");
            case 4001:
                return new AdError(code, "bad parameters");
            case 5004:
                return new AdError(code, "no ad");
            default:
                return new AdError(code, "error " + code);
        }
    }
}
