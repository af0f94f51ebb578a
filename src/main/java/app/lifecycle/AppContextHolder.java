/*
 * Process-wide singleton holding a mutable Context field, which stays null until a caller assigns
 * it.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    @SuppressLint({"StaticFieldLeak"})
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
}
