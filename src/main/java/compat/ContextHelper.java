package compat;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class ContextHelper {
    public static final class Wrapper {
        /**
         * The context whose storage can be read before the user unlocks the device (direct boot),
         * from Android 7 on; the given context before that.
         */
        public static Context wrap(Context context) {
            if (Build.VERSION.SDK_INT < 24) {
                return context;
            }
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
