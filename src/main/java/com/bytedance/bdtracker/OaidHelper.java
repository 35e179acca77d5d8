/*
 * Asks one shared OpenDeviceIdProvider whether the device supports it, then asks for an
 * identifier, and wraps the id in a one-entry map.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.bytedance.dr.IdentifierSource;
import com.bytedance.dr.impl.OpenDeviceIdProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the OAID from the device's id service. Binds a service, so call it off the main thread.
 */
public final class OaidHelper {
    /**
     * One provider instance serves every call.
     */
    private static final IdentifierSource SOURCE = new OpenDeviceIdProvider();

    private OaidHelper() {
    }

    /**
     * {"id": oaid}, or null when the device has no id service or it gave no id.
     */
    public static Map getOaidMap(Context context) {
        if (!SOURCE.isSupported(context)) {
            return null;
        }
        IdentifierSource.Identifier identifier = SOURCE.getIdentifier(context);
        if (identifier == null) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The entry is written even when identifier.id is null, since only the Identifier object
        // itself is checked.
        map.put("id", identifier.id);
        return map;
    }
}
