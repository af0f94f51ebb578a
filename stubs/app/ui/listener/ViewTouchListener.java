// Plain stand-in for the Vungle SDK's touch listener of the ad widget.
package app.ui.listener;

import android.view.MotionEvent;

public interface ViewTouchListener {
    void onViewTouch(MotionEvent event);
}
