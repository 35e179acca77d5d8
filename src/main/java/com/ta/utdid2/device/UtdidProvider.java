/*
 * getInstance keeps one provider per process, built on the application context. getRawToken reads
 * the stored token and, only when it is absent or empty, builds 18 bytes with generate, stores
 * their Base64 and commits. This all runs under the instance lock, so two threads cannot make two
 * tokens. getUtdid trims off the stored line end.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.util.Base64;

import com.ta.utdid2.core.utils.PhoneInfoUtils;
import com.ta.utdid2.core.utils.StringUtils;
import com.ta.utdid2.prefs.PrefStore;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.zip.Adler32;

/**
 * The device's UTDID: 18 bytes (time, random, version, IMEI hash, checksum) as 24 Base64
 * characters, made once and kept in a PrefStore file.
 */
public class UtdidProvider {
    static final String STORE_FILE = "utdid_store";
    static final String KEY_UTDID = "utdid";

    private static UtdidProvider instance;

    private final Context context;
    private final PrefStore store;

    private UtdidProvider(Context context) {
        this.context = context;
        this.store = new PrefStore(context, "", STORE_FILE, false, false);
    }

    public static synchronized UtdidProvider getInstance(Context context) {
        if (instance == null) {
            instance = new UtdidProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The token as stored: the Base64 text with its line end.
     */
    public synchronized String getRawToken() {
        String token = store.getString(KEY_UTDID);
        if (StringUtils.isEmpty(token)) {
            token = Base64.encodeToString(generate(), Base64.DEFAULT);
            store.putString(KEY_UTDID, token);
            store.commit();
        }
        return token;
    }

    public String getUtdid() {
        return getRawToken().trim();
    }

    private byte[] generate() {
        ByteBuffer bytes = ByteBuffer.allocate(18);
        // Byte layout, written big-endian: 0 to 3 are seconds since the epoch, 4 to 7 are random,
        // 8 and 9 are the two fixed bytes, 10 to 13 are the IMEI text's hashCode, and 14 to 17 are
        // an Adler-32 of bytes 0 to 13.
        bytes.putInt((int) (System.currentTimeMillis() / 1000));
        bytes.putInt(new SecureRandom().nextInt());
        bytes.put((byte) 3);
        bytes.put((byte) 0);
        bytes.putInt(PhoneInfoUtils.getImei(context).hashCode());
        Adler32 checksum = new Adler32();
        checksum.update(bytes.array(), 0, 14);
        // The Adler-32 value fits in 32 bits, and the int cast keeps all four of its bytes.
        bytes.putInt((int) checksum.getValue());
        return bytes.array();
    }
}
