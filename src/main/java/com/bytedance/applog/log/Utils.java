/*
 * Declares only a private constructor, so no other class can instantiate it.
 */
package com.bytedance.applog.log;

public final class Utils {
    private Utils() {
    }
}
