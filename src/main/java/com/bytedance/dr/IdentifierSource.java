/*
 * A two-step contract: isSupported is asked first, then getIdentifier returns an Identifier
 * holding a mutable id string.
 */
package com.bytedance.dr;

import android.content.Context;

/**
 * A source of a device identifier.
 */
public interface IdentifierSource {

    boolean isSupported(Context context);

    Identifier getIdentifier(Context context);

    class Identifier {
        public String id;

        public Identifier() {
        }
    }
}
