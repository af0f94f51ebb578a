// Plain stand-in for the Vungle SDK's base ad view: its context, widget, dialog and hooks.
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import app.bridge.Closer;
import app.bridge.Marker;
import com.vungle.warren.ui.view.FullAdWidget;

public class BaseAdPresenter {
    public final Context context;
    public final FullAdWidget widget;
    public final Marker marker;
    public final Closer closer;
    public Dialog dialog;

    public BaseAdPresenter(Context context, FullAdWidget widget, Marker marker, Closer closer) {
        this.context = context;
        this.widget = widget;
        this.marker = marker;
        this.closer = closer;
    }
}
