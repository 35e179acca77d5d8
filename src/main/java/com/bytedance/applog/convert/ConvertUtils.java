/*
 * Final class with only a private constructor, so it cannot be instantiated.
 */
package com.bytedance.applog.convert;

public final class ConvertUtils {

    private ConvertUtils() {
    }

}
