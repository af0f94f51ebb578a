/*
 * When told the user left the application, sends an "open" / "adLeftApplication" event with the ad
 * metadata id to the presenter's event listener. Nothing is sent if no listener was given.
 */
package app.bridge;

import androidx.annotation.Nullable;

import com.vungle.warren.model.AdMetadata;

import presenter.PresenterBase;

public final class LeftAppRunnable implements com.vungle.warren.utility.ActivityManager.LeftApplicationCallback {

    @Nullable
    public final PresenterBase.EventListener listener;
    @Nullable
    public final AdMetadata metadata;

    public LeftAppRunnable(@Nullable PresenterBase.EventListener listener, @Nullable AdMetadata metadata) {
        this.listener = listener;
        this.metadata = metadata;
    }

    @Override
    public final void onLeftApplication() {
        PresenterBase.EventListener l = listener;
        // The listener must be a com.vungle.warren.PresenterEventListener at runtime or the cast throws.
        if (l != null) {
            // Missing metadata sends a null id instead of failing.
            AdMetadata m = metadata;
            ((com.vungle.warren.PresenterEventListener) l).onNext("open", "adLeftApplication", (m == null) ? null : m.id);
        }
    }

}
