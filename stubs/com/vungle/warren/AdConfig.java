// Plain stand-in for the Vungle SDK's AdConfig: the ad size it asks for.
package com.vungle.warren;

public class AdConfig {
    public final AdSize adSize;

    public AdConfig(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public enum AdSize {
        VUNGLE_DEFAULT, VUNGLE_MREC, BANNER, BANNER_SHORT, BANNER_LEADERBOARD;

        // The full-screen size.
        public static boolean isDefaultAdSize(AdSize size) {
            return size == VUNGLE_DEFAULT;
        }

        public static boolean isNonMrecBannerAdSize(AdSize size) {
            return size == BANNER || size == BANNER_SHORT || size == BANNER_LEADERBOARD;
        }

        // Any size a banner view shows: the banners and the MREC.
        public static boolean isBannerAdSize(AdSize size) {
            return size == VUNGLE_MREC || isNonMrecBannerAdSize(size);
        }
    }
}
