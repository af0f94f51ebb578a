/*
 * Declares the presenter contract: loading an ad with a banner load listener, showing it
 * full-screen with event, activity and result callbacks, showing it in a native layout with a
 * binding, restoring from a saved Bundle, and destroying it. Marker, Callback and Listener are
 * empty nested interfaces.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Bundle;

import com.vungle.warren.ui.view.BannerListener;
import com.vungle.warren.ui.view.FullAdWidget;

import events.AdEventCallback;

public interface AdPresenter {
  interface Marker {
  }

  interface Callback {
  }

  interface Listener {}

  void destroy();

  void loadAd(
      Context activityContext,
      AdRequest adRequest,
      AdConfig adConfig,
      BannerListener adLoadListener);

  void showFullAd(Context context, AdRequest request, FullAdWidget adWidget,
          AdEventCallback eventCallback, AdActivityListener adListener,
          AdActivityResult adResult, Bundle activityExtras,
          AdActivityCallback activityCallback);

  void showNativeAd(Context context, NativeAdLayout layout, AdRequest request, AdConfig adConfig,
                    NativeAdBinding nativeAdBinding);

  void restoreState(Bundle savedInstanceState);
}
