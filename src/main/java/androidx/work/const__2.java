package androidx.work;

/** The app's own holder of WorkManager's logging helpers. */
public final class const__2 {
    /** The log tag WorkManager uses for the given class name. */
    public static String try__4(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
