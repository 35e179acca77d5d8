/*
 * Forwards a string to EncodingUtils.encode and returns its result.
 */
package com.ta.utdid2.device;

import com.ta.utdid2.core.utils.EncodingUtils;

public class StringEncoder {
    public String encodeString(String value) {
        return EncodingUtils.encode(value);
    }
}
