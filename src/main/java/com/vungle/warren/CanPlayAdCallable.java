/*
 * Decides whether a stored ad for a placement can be played at the requested size. It loads the
 * placement and its advertisement from Persistence, using the markup's event ID when markup is
 * given, and checks that the requested, placement and ad sizes fit one of three rules. Only then
 * does it defer to Vungle.canPlayAd, and any missing piece returns false first.
 */
package com.vungle.warren;

import static com.vungle.warren.AdConfig.AdSize.VUNGLE_MREC;
import static com.vungle.warren.AdConfig.AdSize.isDefaultAdSize;
import static com.vungle.warren.AdConfig.AdSize.isNonMrecBannerAdSize;

import android.content.Context;

import com.vungle.warren.AdConfig.AdSize;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.admarkup.AdMarkup;
import com.vungle.warren.persistence.Persistence;

import java.util.concurrent.Callable;

/**
 * Checks whether the stored ad of a {@link Placement} can be played at the requested size.
 */
public final class CanPlayAdCallable implements Callable<Boolean> {

    public final Context context;
    public final AdMarkup markup;
    public final String placementId;
    public final AdSize adSize;

    public CanPlayAdCallable(Context context, AdMarkup markup, String placementId,
            AdSize adSize) {
        this.context = context;
        this.markup = markup;
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public Boolean call() throws Exception {
        if (!Vungle.isInitialized()) {
            return false;
        }
        final Persistence persistence =
                ServiceLocator.getInstance(context).getService(Persistence.class);
        // With no markup the event ID is null, which template placements reject just below.
        String eventId = markup != null ? markup.getEventId() : null;
        Placement placement = persistence.load(Placement.class, placementId).get();
        if (placement == null) {
            return false;
        }

        if (placement.isTemplateAd() && eventId == null) {
            return false;
        }

        Advertisement ad = persistence.loadAdvertisement(placementId, eventId).get();
        if (ad == null) {
            return false;
        }
        AdSize placementAdSize = placement.getAdSize();
        AdSize adAdSize = ad.adConfig.getAdSize();
        boolean isAdSizeCompatible = false;

        // Three size combinations are accepted: an MREC request when the placement and ad both use
        // the default size and the template type is 3; a template placement where all three sizes
        // are non-MREC banner sizes; or all three sizes identical. For example, a template
        // placement and ad at two different non-MREC banner sizes pass the second rule when the
        // request is also a non-MREC banner size.
        if (adSize == VUNGLE_MREC
                && isDefaultAdSize(placementAdSize)
                && isDefaultAdSize(adAdSize)
                && placement.templateType == 3) {
            isAdSizeCompatible = true;
        } else if (placement.isTemplateAd()
                && isNonMrecBannerAdSize(placementAdSize)
                && isNonMrecBannerAdSize(adAdSize)
                && isNonMrecBannerAdSize(adSize)) {
            isAdSizeCompatible = true;
        } else if (adSize == placementAdSize && adSize == adAdSize) {
            isAdSizeCompatible = true;
        }

        // The size check gates the call, so Vungle.canPlayAd runs only for compatible sizes.
        return !isAdSizeCompatible ? false : Vungle.canPlayAd(ad);
    }
}
