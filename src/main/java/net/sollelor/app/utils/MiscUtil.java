/*
 * Wraps an MMKV key-value store and Firebase Analytics behind static helpers, along with a
 * random-string generator and Base64 helpers. init must run first: it sets up MMKV and opens the
 * store, then gets the analytics instance and initialises AdLoadLogger. The store accessors act as
 * no-ops or return defaults while the store is unopened. rFA has no such guard and needs init to
 * have run.
 */
package net.sollelor.app.utils;

import app.helper.MiscUtils;
import app.util.callbacks.WrappedCallback;
import loader.LibraryLoader;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Keep;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.Random;

import net.sollelor.app.AdLoadLogger;

@Keep
public class MiscUtil {

    /**
     * Null until initSp succeeds; every store accessor checks it.
     */
    static MMKV _mmkv;
    static FirebaseAnalytics sFirebaseAnalytics;

    public static void putLong(String key, long value) {
        if (_mmkv == null) return;
        _mmkv.putLong(key, value);
    }

    public static void putString(String key, String value) {
        if (_mmkv == null) return;
        _mmkv.putString(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        if (_mmkv == null) return defaultValue;
        return _mmkv.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        if (_mmkv == null) return defaultValue;
        return _mmkv.getString(key, defaultValue);
    }

    public static void remove(String str) {
        if (_mmkv == null) return;
        _mmkv.remove(str);
    }

    // Arguments are alternating key/value pairs; null values are skipped
    @Keep
    public static void rFA(String event, Object... args) {
        Bundle t = new Bundle();
        // Arguments are read in pairs. For rFA("x", "a", 1, "b", null, "c"), a is stored as int 1,
        // b is skipped for its null value, and c is skipped because it has no value.
        for (int i = 0; i < args.length; i+=2) {
            String key = args[i].toString();

            if (i+1 < args.length) {
                Object val = args[i+1];
                if (val != null) {
                    if (val instanceof String)
                        t.putString(key, (String) val);
                    else if (val instanceof Integer)
                        t.putInt(key, (int) val);
                    else if (val instanceof Long)
                        t.putLong(key, (long) val);
                    else if (val instanceof Boolean)
                        t.putBoolean(key, (boolean) val);
                    else if (val instanceof Float)
                        t.putFloat(key, (float) val);
                    else if (val instanceof Double)
                        t.putDouble(key, (double) val);
                    else
                        t.putString(key, val.toString());
                }
            }
        }
        // The logged event name is the caller's event with a prefix from MiscUtils.xorToString.
        sFirebaseAnalytics.logEvent(MiscUtils.xorToString(new byte[]{}, new byte[]{}) + event, t);
    }

    @Keep
    public static void init(Context c) {
        initMmkv(c);
        sFirebaseAnalytics = FirebaseAnalytics.getInstance(c);
        AdLoadLogger.init(c, 23041701);
    }

    @Keep
    private static void initMmkv(Context context) {
        MMKV.initialize(context, context.getFilesDir().getAbsolutePath() + "", null, MMKVLogLevel.LevelInfo);
        // initSp is where a failed native load shows up. Any Throwable leads to one retry; if that
        // also fails, _mmkv stays null and store calls do nothing.
        try {
            initSp();
        } catch (Throwable ignored) {
            // Retry with a custom native library loader
            try {
                WrappedCallback callback = new WrappedCallback(context, 5);
                MMKV.initialize(context, context.getFilesDir().getAbsolutePath() + "", callback, MMKVLogLevel.LevelInfo);
                initSp();
            } catch (Throwable ignored2) {}
        }
    }

    @Keep
    private static void initSp() {
        // The second argument of mmkvWithID is the store's encryption key.
        _mmkv = MMKV.mmkvWithID(MiscUtils.xorToString(new byte[]{}, new byte[]{}), MiscUtils.xorToString(new byte[]{}, new byte[]{}));
    }

    public static void initDefaultStore(Context c) {
        // Loads through LibraryLoader and then reopens the store, replacing _mmkv.
        reinitMmkv(c, "");
    }

    private static void reinitMmkv(Context c, String pass) {
        LibraryLoader loader = new LibraryLoader();
        loader.load(c, pass);
        initSp();
    }

    /**
     * For each character, a coin flip chooses letter or digit, and a second flip chooses upper or
     * lower case; length 3 might give "a7Q". It uses an unseeded java.util.Random.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            if ((random.nextInt(2) % 2) == 0)
                sb.append((char)((random.nextInt(2) % 2) == 0 ? 'A' + random.nextInt(26) : 'a' + random.nextInt(26)));
            else
                sb.append(Integer.toString(random.nextInt(10)));

        return sb.toString();
    }

    public static String encodeBase64(byte[] data) {
        // No trailing '=' and no line breaks, so one byte encodes to 2 characters rather than 4.
        // decodeBase64 uses the same flags, so the two round-trip.
        return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }


    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static MMKV kv() {
        // Null before init or after a failed initialisation.
        return _mmkv;
    }
}
