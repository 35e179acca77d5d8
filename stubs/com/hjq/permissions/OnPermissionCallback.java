/*
 * Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: the result
 * of a runtime-permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all of the asked permissions were granted; [all] when none is left denied. */
    void onGranted(List<String> permissions, boolean all);

    /** These were denied; [doNotAskAgain] when the system will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
