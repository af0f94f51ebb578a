/*
 * Shows a full-screen ad through the base presenter's widget and forwards touches on that widget
 * to whichever presenter was attached through setPresenter. Visibility, error display and
 * fullscreen entry act directly on the widget or its window, and touches that arrive before a
 * presenter is attached are dropped.
 */
package app.ui.listener;

import contract.AdEventPresenter;
import contract.PresenterBase;
import contract.PresenterContract;

import app.bridge.Closer;
import app.bridge.Marker;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vungle.warren.ui.view.FullAdWidget;

/**
 * Full-screen ad view; forwards touches on the widget to the attached presenter.
 */
public final class FullscreenAdView extends BaseAdPresenter implements PresenterContract {

    /**
     * Null until setPresenter runs; it is read again on each touch.
     */
    public AdEventPresenter presenter;

    public FullscreenAdView(Context context, FullAdWidget widget, Marker marker,
                            Closer closer) {
        super(context, widget, marker, closer);
        this.widget.setOnViewTouchListener(new ViewTouchListener() {
            @Override
            public final void onViewTouch(MotionEvent event) {
                if (presenter != null) {
                    presenter.onViewTouched(event);
                }
            }
        });
    }

    @Override
    public final void setPresenter(PresenterBase presenterBase) {
        // Throws ClassCastException if the presenter passed in is not an AdEventPresenter.
        presenter = (AdEventPresenter) presenterBase;
    }

    @Override
    public final void setVisibility(boolean visible) {
        // INVISIBLE keeps the widget's layout space, unlike GONE.
        widget.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void showError(String error) {
        widget.showError(error);
    }

    @Override
    public final void enterFullscreen() {
        Window window = widget.window;
        // Hides the status bar and paints the decor view black behind the ad.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setBackgroundColor(Color.BLACK);
    }
}
