package com.bytedance.applog.oneid;

/**
 * Result of an id bind; callers only pass it around as a type.
 */
public class IDBindResult {
}
