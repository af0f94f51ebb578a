package threading;

import java.util.Locale;

public final class StringUtil {

    /** String.format in a fixed locale, so that names read the same on every device. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    private StringUtil() {}
}
