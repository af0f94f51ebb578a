/*
 * The constructor only reads the context's application context and keeps no state.
 */
package app.update;

import android.content.Context;

import java.util.HashSet;

public abstract class UpdateContextBase {

    public UpdateContextBase(Context context) {
        new HashSet<>();
        context.getApplicationContext();
    }
}
