/*
 * Checked exception carrying only a message that names which layout check failed.
 */
package com.bytedance.applog.convert.hume.readapk;

/**
 * The file has no APK signing block where the zip layout says it would be.
 */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
