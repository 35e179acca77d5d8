/*
 * Holds one value of type T beside a separate boolean flag.
 */
package com.bytedance.bdtracker;

public class ValueHolder<T> {

    public T value = null;
    public boolean hasValue = false;
}
