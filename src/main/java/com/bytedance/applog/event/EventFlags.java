/*
 * Bit mask constants, with hasFlag reporting whether a value and a mask share any set bit.
 */
package com.bytedance.applog.event;

public class EventFlags {

    public static final int BIT_2 = 0x2;

    public static final int BIT_4 = 0x4;

    public static final int BIT_8 = 0x8;

    public static final int ALL_BITS = 0x7FFFFFFF;

    public static boolean hasFlag(int value, int mask) {
        return (value & mask) != 0;
    }
}
