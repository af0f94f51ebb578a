// Plain stand-in for MMKV: its registry AAR holds only Android-native (bionic) libmmkv.so, which the JVM cannot load; this is a small working key-value store on SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store: each store (by id) is one SharedPreferences file of the app, written at once
 * as MMKV writes; the files stay in the app's shared_prefs rather than under the root directory.
 */
public class MMKV {
    /** Loads MMKV's native library; the stand-in has none to load, so it is never called. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Sets up the stores for this app; answers the root directory. */
    public static String initialize(Context context, String rootDir, LibLoader loader, MMKVLogLevel logLevel) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return rootDir;
    }

    /** The store with this id. */
    public static MMKV mmkvWithID(String mmapID, String rootPath) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public MMKV putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
        return this;
    }

    /** A key holds one value, the last one written; read as another type, it answers the default. */
    public long getLong(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
        return this;
    }

    public String getString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).commit();
        return this;
    }
}
