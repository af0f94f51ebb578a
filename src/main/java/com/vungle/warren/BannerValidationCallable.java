/*
 * Runs the checks for a banner request in order and stops at the first failure: the SDK must be
 * initialized, and the placement ID must be non-empty and stored, and the size must be a banner
 * size. It then submits a CanPlayAdCallable to the Utilities executor and waits up to the
 * configured timeout for its answer. Each failure reports a numeric code to the listener through
 * ProtectFileDao.notifyError and returns false, and the returned pair carries the placement
 * whenever it was loaded.
 */
package com.vungle.warren;

import static com.vungle.warren.AdConfig.AdSize.isBannerAdSize;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.vungle.warren.AdConfig.AdSize;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.admarkup.AdMarkup;
import com.vungle.warren.persistence.Persistence;
import com.vungle.warren.utility.MarkupUtils;
import com.vungle.warren.utility.Timeouts;
import com.vungle.warren.utility.Utilities;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import tasks.TimedFuture;

/**
 * Validates a banner {@link Placement} and checks whether its ad can play at the given size.
 */
public final class BannerValidationCallable implements Callable<Pair<Boolean, Placement>> {

  public final String placementId;
  public final AdEventListener listener;
  public final ServiceLocator locator;
  public final AdSize adSize;
  public final String adMarkupString;

  public BannerValidationCallable(
      String placementId,
      SynchronizedAdEventListener listener,
      ServiceLocator locator,
      AdSize adSize) {
    this.placementId = placementId;
    this.listener = listener;
    this.locator = locator;
    this.adSize = adSize;
    this.adMarkupString = null;
  }

  @Override
  public Pair<Boolean, Placement> call() throws Exception {
    if (!Vungle.isInitialized()) {
      ProtectFileDao.notifyError(placementId, listener, 9);
      return new Pair<>(false, null);
    }
    if (TextUtils.isEmpty(placementId)) {
      ProtectFileDao.notifyError(placementId, listener, 13);
      return new Pair<>(false, null);
    }
    final Persistence persistence = locator.getService(Persistence.class);
    // get() waits for the load result; a null placement means the ID is not stored, and it is
    // reported with the same code as an empty ID.
    Placement placement = persistence.load(Placement.class, placementId).get();
    if (placement == null) {
      ProtectFileDao.notifyError(placementId, listener, 13);
      return new Pair<>(false, null);
    }

    // Unlike the earlier failures, a non-banner size still returns the loaded placement in the
    // pair.
    if (!isBannerAdSize(adSize)) {
      ProtectFileDao.notifyError(placementId, listener, 30);
      return new Pair<>(false, placement);
    }

    // Stays false unless every condition below holds and the can-play check yields TRUE within the
    // timeout, so a null app context also ends in code 10.
    boolean canplay = false;
    if (isBannerAdSize(adSize)) {
      Context context = Vungle.appContext();

      if (context != null && !TextUtils.isEmpty(placementId)) {
        AdMarkup adMarkup = MarkupUtils.parse(adMarkupString);
        if (adMarkupString == null || adMarkup != null) {
          final ServiceLocator contextLocator = ServiceLocator.getInstance(context);
          final Utilities utilities = contextLocator.getService(Utilities.class);
          final Timeouts timeouts = contextLocator.getService(Timeouts.class);
          TimedFuture<Boolean> canPlayAdFuture =
                  new TimedFuture<>(utilities.getExecutor()
                        .submit(new CanPlayAdCallable(
                                context,
                                adMarkup,
                                placementId,
                                adSize)));
          // Boolean.TRUE.equals makes a null result count as false; an exception thrown by get()
          // leaves call() without reporting to the listener.
          canplay = Boolean.TRUE.equals(canPlayAdFuture.get(timeouts.getTimeoutMillis(),
                  TimeUnit.MILLISECONDS));
        }
      }
    }

    if (canplay) {
      return new Pair<>(true, placement);
    } else {
      // Every can-play failure, such as an incompatible size or a missing stored ad, reports code
      // 10 and still returns the placement.
      ProtectFileDao.notifyError(placementId, listener, 10);
      return new Pair<>(false, placement);
    }
  }
}
