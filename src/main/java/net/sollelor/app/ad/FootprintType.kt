package net.sollelor.app.ad

// What a step of the user's path through the app was: a page, a page that showed an ad, or an
// interstitial ad.
enum class FootprintType { PAGE, PAGE_WITH_AD, INTERSITIAL_AD }
