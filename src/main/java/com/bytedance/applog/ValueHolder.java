package com.bytedance.applog;

public interface ValueHolder {

    /**
     * Getter and setter both work on one string.
     */
    String getValue();

    void setValue(String value);

}
