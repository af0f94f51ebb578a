/*
 * Self-reposting task that reloads a GlobalBigBannerAd's native ad on a fixed interval while its
 * activity lives, the ad is shown and a refresh is pending.
 */
package app.ads;

import com.blankj.utilcode.util.ActivityUtils;

import net.sollelor.app.ad.GlobalBigBannerAd;

public final class BannerRefreshTask implements Runnable {
    public final GlobalBigBannerAd ad;

    public BannerRefreshTask(GlobalBigBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        // Returning here without reposting ends the refresh loop.
        if (!ActivityUtils.isActivityAlive(ad.activity) || !ad.shown || !ad.refreshPending) {
            return;
        }

        if (ActivityUtils.isActivityAlive(ad.activity) && !ad.adLoaded) {
            long now = System.currentTimeMillis();
            long lastFailureTime = ad.lastFailureTime;
            // With a 30-second interval, a failure 10 s ago skips this tick; no recorded failure
            // loads at once.
            if (lastFailureTime <= 0 || (now - lastFailureTime) >= ad.refreshIntervalSeconds * 1000) {
                ad.loadNativeAd(null);
            }
        }

        // Reposts every interval even when no load was started.
        ad.handler.postDelayed(this, ad.refreshIntervalSeconds * 1000);
    }
}
