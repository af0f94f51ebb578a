// Plain stand-in for the Vungle SDK's entry class: shows no ads; initialised when the locator's SdkState says so.
package com.vungle.warren;

import android.content.Context;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;

public final class Vungle {
    private Vungle() {
    }

    // The context of the process's service locator, null before there is one.
    public static Context appContext() {
        ServiceLocator locator = ServiceLocator.instance;
        return locator == null ? null : locator.context;
    }

    public static boolean isInitialized() {
        ServiceLocator locator = ServiceLocator.instance;
        SdkState state = locator == null ? null : locator.get(SdkState.class);
        return state != null && state.isInitialized();
    }

    public static boolean canPlayAd(Advertisement ad) {
        return ad.state == Advertisement.READY;
    }

    public static void onPlayError(String placementId, AdRequest request, VungleException error) {
    }

    public static void renderAd(Context context, AdRequest request, AdConfig adConfig, AdEventListener listener) {
    }

    public static class PlayRunnable {
        public final String id;
        public final AdRequest request;

        public PlayRunnable(String id, AdRequest request) {
            this.id = id;
            this.request = request;
        }

        public static class AdReadyTask {
            public final PlayRunnable owner;
            public final Context context;
            public final AdConfig adConfig;
            public final AdEventListener listener;
            public boolean hasError;

            public AdReadyTask(PlayRunnable owner, Context context, AdConfig adConfig, AdEventListener listener) {
                this.owner = owner;
                this.context = context;
                this.adConfig = adConfig;
                this.listener = listener;
            }
        }
    }
}
