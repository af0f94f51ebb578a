// Plain stand-in for the Vungle SDK's presenter that takes the ad view's touches.
package contract;

import android.view.MotionEvent;

public interface AdEventPresenter extends PresenterBase {
    void onViewTouched(MotionEvent event);
}
