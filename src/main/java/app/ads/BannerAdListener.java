/*
 * Relays load events from a GlobalBannerAd to an optional downstream listener while keeping the
 * ad's loading flag in step; a successful load shows the ad's native view unless the ad is paused,
 * then schedules the next refresh. Failures and closes only clear loading and pass the event on.
 */
package app.ads;

import app.helper.MiscUtils;
import app.listener.AdEventListener;
import common.BaseAd;
import app.ads.nativead.NativeAdContainer;
import net.sollelor.app.ad.GlobalBannerAd;

public final class BannerAdListener implements AdEventListener {
    public final GlobalBannerAd ad;
    public final AdEventListener listener;

    public BannerAdListener(GlobalBannerAd ad, AdEventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        // Cleared before the paused check, so loading is reset even when the rest of the method is
        // skipped.
        ad.loading = false;
        // A paused ad skips display, refresh scheduling and the downstream callback.
        if (ad.paused) return;

        // Locks the ad while reading and showing adView, excluding other code synchronized on the
        // same ad.
        synchronized (ad) {
            BaseAd adView = ad.adView;
            if (adView != null) {
                try {
                    // Any exception here, including a failed cast, is swallowed so refresh and
                    // notification still run.
                    if (((NativeAdContainer) adView).isAdLoaded()) {
                        adView.reset();
                        ((NativeAdContainer) adView).show(null);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        ad.scheduleRefresh();
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(String error) {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        ad.loading = false;
        if (listener != null) listener.onAdFailedToLoad(error);
    }

    @Override public void onAdImpression() { }
    @Override public void onAdClicked() { }
    @Override public void onAdOpened() {}
    @Override public void onAdClosed() {
        ad.loading = false; if (listener != null) listener.onAdClosed();
    }
}
