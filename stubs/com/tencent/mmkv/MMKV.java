// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose native library the JVM here cannot load: a
// key-value store kept in memory and written to one file per instance id under the root directory
// given to initialize. Only the members the project calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";

    /** Loads the native library by name; nothing here is native, so it is accepted and not called. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, byte[]> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the directory the stores live in; a new root drops the instances opened under the old one. */
    public static synchronized String initialize(Context context, String rootDir, LibLoader loader) {
        if (!rootDir.equals(MMKV.rootDir)) {
            instances.clear();
        }
        MMKV.rootDir = rootDir;
        new File(rootDir).mkdirs();
        return rootDir;
    }

    /**
     * One process runs here, so both modes share the cached instance. The crypt key is not applied:
     * the only caller passes null.
     */
    public static synchronized MMKV defaultMMKV(int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(DEFAULT_ID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, DEFAULT_ID));
            instances.put(DEFAULT_ID, kv);
        }
        return kv;
    }

    public boolean encode(String key, String value) {
        return put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, int value) {
        return put(key, ByteBuffer.allocate(4).putInt(value).array());
    }

    public boolean encode(String key, long value) {
        return put(key, ByteBuffer.allocate(8).putLong(value).array());
    }

    public boolean encode(String key, boolean value) {
        return put(key, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, double value) {
        return put(key, ByteBuffer.allocate(8).putDouble(value).array());
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            return put(key, null);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(value.size());
            for (String s : value) {
                out.writeUTF(s);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return put(key, bytes.toByteArray());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized String decodeString(String key, String defaultValue) {
        byte[] b = values.get(key);
        return b == null ? defaultValue : new String(b, StandardCharsets.UTF_8);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        byte[] b = values.get(key);
        return b == null || b.length != 4 ? defaultValue : ByteBuffer.wrap(b).getInt();
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        byte[] b = values.get(key);
        return b == null || b.length != 8 ? defaultValue : ByteBuffer.wrap(b).getLong();
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        byte[] b = values.get(key);
        return b == null || b.length != 1 ? defaultValue : b[0] != 0;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        byte[] b = values.get(key);
        return b == null || b.length != 8 ? defaultValue : ByteBuffer.wrap(b).getDouble();
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        byte[] b = values.get(key);
        return b == null ? defaultValue : b.clone();
    }

    public synchronized Set<String> decodeStringSet(String key) {
        byte[] b = values.get(key);
        if (b == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(b))) {
            int n = in.readInt();
            Set<String> set = new LinkedHashSet<>();
            for (int i = 0; i < n; i++) {
                set.add(in.readUTF());
            }
            return set;
        } catch (IOException e) {
            return null;
        }
    }

    /** Rebuilds the value through the class's CREATOR from the parcel bytes that encode stored. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] b;
        synchronized (this) {
            b = values.get(key);
        }
        if (b == null) {
            return null;
        }
        Parcelable.Creator<?> creator;
        try {
            creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no CREATOR", e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(b, 0, b.length);
            parcel.setDataPosition(0);
            return tClass.cast(creator.createFromParcel(parcel));
        } finally {
            parcel.recycle();
        }
    }

    /** Copies every entry of the preferences in; a float is kept as a double. Returns the count. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) {
                encode(e.getKey(), (String) v);
            } else if (v instanceof Integer) {
                encode(e.getKey(), (int) (Integer) v);
            } else if (v instanceof Long) {
                encode(e.getKey(), (long) (Long) v);
            } else if (v instanceof Boolean) {
                encode(e.getKey(), (boolean) (Boolean) v);
            } else if (v instanceof Float) {
                encode(e.getKey(), (double) (Float) v);
            } else if (v instanceof Set) {
                encode(e.getKey(), (Set<String>) v);
            }
        }
        return all.size();
    }

    /** A null value removes the key. Every change is written through to the file. */
    private synchronized boolean put(String key, byte[] value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                values.put(key, value);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    /** Writes a temporary file and renames it over the store, so a torn write never replaces it. */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        // Every change rewrites the whole map as an entry count, then each key, value length and
        // value bytes. That layout is this stub's own: real MMKV keeps a memory-mapped file it
        // appends to, with a separate checksum file, so neither can read the other's store.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().length);
                out.write(e.getValue());
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
