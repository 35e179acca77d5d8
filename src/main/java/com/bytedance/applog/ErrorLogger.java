package com.bytedance.applog;

public interface ErrorLogger {

    /**
     * Gets the message and the Throwable that was raised.
     */
    void onError(String message, Throwable throwable);

}
