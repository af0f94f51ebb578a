/*
 * Declares callback contracts for ad playback events and an empty marker interface.
 */
package app.ui.listener;

public interface AdPlayerCallbacks {
    interface AdEventListener {
        void onPlaybackStarted();

        void onAdClosed();

        void onStatusChanged(String event, boolean success);
    }

    interface AdMarker {
    }
}
