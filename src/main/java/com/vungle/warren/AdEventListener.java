/*
 * Callbacks for one shown ad, each keyed by the ad's id string: start, click, leaving the app,
 * reward, view, end, errors and the creative id.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface AdEventListener {
    /**
     * Older end callback that also carries completion and call-to-action click flags.
     */
    @Deprecated
    void onAdEnd(String id, boolean completed, boolean isCtaClicked);

    void onAdEnd(String id);

    void onAdStart(String id);

    void onAdClick(String id);

    void onAdLeftApplication(String id);

    void onAdRewarded(String id);

    void onAdViewed(String id);

    void onError(String id, VungleException exception);

    void creativeId(String id);
}
