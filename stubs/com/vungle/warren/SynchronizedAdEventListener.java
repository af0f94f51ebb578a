// Plain stand-in for the Vungle SDK's synchronized listener: passes each call to its delegate, one at a time.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public class SynchronizedAdEventListener implements AdEventListener {
    private final AdEventListener delegate;

    public SynchronizedAdEventListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    @Deprecated
    public synchronized void onAdEnd(String id, boolean completed, boolean isCtaClicked) {
        delegate.onAdEnd(id, completed, isCtaClicked);
    }

    @Override
    public synchronized void onAdEnd(String id) {
        delegate.onAdEnd(id);
    }

    @Override
    public synchronized void onAdStart(String id) {
        delegate.onAdStart(id);
    }

    @Override
    public synchronized void onAdClick(String id) {
        delegate.onAdClick(id);
    }

    @Override
    public synchronized void onAdLeftApplication(String id) {
        delegate.onAdLeftApplication(id);
    }

    @Override
    public synchronized void onAdRewarded(String id) {
        delegate.onAdRewarded(id);
    }

    @Override
    public synchronized void onAdViewed(String id) {
        delegate.onAdViewed(id);
    }

    @Override
    public synchronized void onError(String id, VungleException exception) {
        delegate.onError(id, exception);
    }

    @Override
    public synchronized void creativeId(String id) {
        delegate.creativeId(id);
    }
}
