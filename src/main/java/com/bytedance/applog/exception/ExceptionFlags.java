package com.bytedance.applog.exception;

public class ExceptionFlags {

    public static final int BIT_1 = 0x1;

    public static final int ALL_BITS = 0x7FFFFFFF;

    public static boolean hasFlag(int value, int mask) {
        return (value & mask) != 0;
    }

    /**
     * Returns {@code true} if {@link #BIT_1} is set in {@code value}.
     */
    public static boolean isCrash(int value) {
        // Only BIT_1 is checked. Other bits in value are ignored.
        return hasFlag(value, BIT_1);
    }
}
