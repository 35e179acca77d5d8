/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.bytedance.mapplog;

public final class MapplogRoot {
}
