package app.bridge;

import androidx.annotation.Nullable;

import com.vungle.warren.model.final__2;

import presenter.PresenterBase;

public final class LeftAppRunnable implements com.vungle.warren.utility.do__2.try__2 {

    @Nullable
    public final PresenterBase.EventListener listener;
    @Nullable
    public final final__2 metadata;

    public LeftAppRunnable(@Nullable PresenterBase.EventListener listener, @Nullable final__2 metadata) {
        this.listener = listener;
        this.metadata = metadata;
    }

    /**
     * Reports open/adLeftApplication. Skipped without a listener; null metadata passes null as the
     * value.
     */
    @Override
    public final void do__5() {
        PresenterBase.EventListener l = listener;
        // The listener must be a com.vungle.warren.if__2 at runtime or the cast throws.
        if (l != null) {
            final__2 m = metadata;
            ((com.vungle.warren.if__2) l).new__4("open", "adLeftApplication", (m == null) ? null : m.do__5);
        }
    }

}
