/*
 * Load listener that forwards onAdLoaded to a wrapped listener on the given executor instead of
 * the caller's thread.
 */
package com.vungle.warren;

import com.vungle.warren.model.Advertisement;

import java.util.concurrent.ExecutorService;

public final class AsyncAdLoadListener extends AsyncListenerBase implements AdLoadListener {

    public final AdLoadListener delegate;
    public final ExecutorService executor;

    public AsyncAdLoadListener(ExecutorService executor, AdLoadListener listener) {
        super(executor, listener);
        delegate = listener;
        this.executor = executor;
    }

    @Override
    public final void onAdLoaded(final Advertisement ad) {
        // With no wrapped listener the call does nothing and nothing is submitted to the executor.
        if(delegate == null) return;

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                delegate.onAdLoaded(ad);
            }
        };
        // The wrapped listener runs on an executor thread, so it must not assume it is on the
        // caller's thread.
        executor.execute(runnable);
    }
}
