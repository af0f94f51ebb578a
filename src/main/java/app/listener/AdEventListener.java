package app.listener;


/**
 * The one listener type of the app's ad code: every ad path reports to it, and each listener
 * overrides only the events it handles.
 */
public interface AdEventListener {
    default void onAdLoaded() {}

    default void onAdPreloaded() {}

    default void onAdFailedToLoad(String error) {}

    default void onAdFailed(String error) {}

    default void onAdFailedToShow() {}

    default void onAdShown() {}

    default void onAdShowed() {}

    default void onAdImpression() {}

    default void onAdClicked() {}

    default void onAdOpened() {}

    default void onAdClosed() {}

    default void onAdDismissed() {}

    default void onAdCompleted() {}

    default void onAdLeftApplication() {}

    default void onRewarded() {}

    default void onEvent(String event) {}
}
