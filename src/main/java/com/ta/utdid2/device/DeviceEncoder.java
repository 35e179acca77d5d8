/*
 * Routes strings and byte arrays through EncodingUtils to hash or encode them. Bytes are first
 * turned into text by ByteEncoder with flag 2.
 */
package com.ta.utdid2.device;

import com.ta.utdid2.core.utils.ByteEncoder;
import com.ta.utdid2.core.utils.EncodingUtils;

public class DeviceEncoder {
    public String hashString(String value) {
        return EncodingUtils.hash(value);
    }

    public String hashBytes(byte[] data) {
        return EncodingUtils.hash(ByteEncoder.encodeToString(data, 2));
    }

    public String encodeString(String value) {
        return EncodingUtils.encode(value);
    }
}
