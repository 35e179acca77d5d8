/*
 * Creates its value on the first get, using double-checked locking on a volatile field; later
 * calls ignore their arguments.
 */
package com.bytedance.applog.log;

public abstract class Lazy<T> {
    public volatile T value;

    public abstract T create(Object... params);

    public final T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }
}
