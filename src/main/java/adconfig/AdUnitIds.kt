package adconfig

// The app's ad unit ids, one per kind of ad. They name the ads the stand-in SDK is asked for
// (README, Stand-ins); there are no real ids here.
object AdUnitIds {
    const val appOpen = "app-open"
    const val bannerAdUnitId = "banner"
    const val nativeAdUnitId = "native"
    const val interstitialId = "interstitial"
    const val bigBannerId = "big-banner"

    // the other names the pages use for these ids
    const val AD_UNIT_ID = bannerAdUnitId
    const val bannerAdId = bannerAdUnitId
    const val bannerPlacement = bannerAdUnitId
    const val vaultBanner = bannerAdUnitId
    const val interstitialPlacement = interstitialId
    const val gatePlacement = interstitialId
}
