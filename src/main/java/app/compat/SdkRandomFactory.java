/*
 * Picks a Random implementation by Android API level. The level is read by reflection from
 * Build.VERSION, so the class still loads where that class is absent. Level 34 or above, or an
 * unknown level, gets PlatformRandom. Lower levels get PerThreadRandom.
 */
package app.compat;

import androidx.annotation.Nullable;

import compat.throwable.SuppressionCompat;

import java.lang.reflect.Field;

import kotlin.random.Random;

import platform.PlatformRandom;
import random.PerThreadRandom;

public class SdkRandomFactory extends SuppressionCompat {

    @Override
    public final Random createRandom() {
        // Example: level 33 gives PerThreadRandom; null or 34 gives PlatformRandom.
        return (SdkVersion.SDK_INT == null || SdkVersion.SDK_INT >= 34) ? new PlatformRandom() : new PerThreadRandom();
    }

    public static final class SdkVersion {

        @Nullable
        public static final Integer SDK_INT;

        static {
            Integer sdkInt = null;

            // Any failure here, such as a missing class or an inaccessible field, leaves sdkInt
            // null.
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");

                Field sdkIntField = versionClass.getField("SDK_INT");
                Object sdkIntObj = sdkIntField.get(null);

                if (sdkIntObj instanceof Integer) {
                    sdkInt = (Integer) sdkIntObj;
                }

            } catch (Throwable ignore) {}

            Integer value = null;
            if (sdkInt != null) {
                // Zero or negative values count as unknown and become null.
                boolean valid = sdkInt > 0;
                if (valid) {
                    value = sdkInt;
                }
            }

            SDK_INT = value;
        }

    }

}
