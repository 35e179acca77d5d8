/*
 * Groups a Filter interface with a static validity check; isValid is false for a null event, a
 * null or empty name, or a null or empty appId.
 */
package com.bytedance.bdtracker;

import android.text.TextUtils;

/**
 * The checks an event passes before it is queued for upload.
 */
public final class EventFilters {
    private EventFilters() {
    }

    public interface Filter {
        boolean accept(Event event);
    }

    public static final class EventValidator {
        private EventValidator() {
        }

        /**
         * An event needs a name and the app id it belongs to.
         */
        public static boolean isValid(Event event) {
            return event != null && !TextUtils.isEmpty(event.getName()) && !TextUtils.isEmpty(event.appId);
        }
    }
}
