/*
 * Routes every touch on the widget's view into its gesture detector and consumes the event by
 * returning true.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.warren.ui.view.FullAdWidget;

public final class TouchForwarder implements View.OnTouchListener {
    public final FullAdWidget widget;

    public TouchForwarder(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        widget.gestureDetector.onTouchEvent(event);
        return true;
    }
}
