/*
 * Wraps an InitCallback so each of its three events reaches the delegate: called directly when
 * already on the main thread, otherwise posted to the given executor. With a null delegate every
 * call is dropped.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.utility.ThreadUtils;

import java.util.concurrent.ExecutorService;

public final class ExecutorCallbackWrapper implements InitCallback {
    public final InitCallback delegate;
    public final ExecutorService executor;

    public ExecutorCallbackWrapper(ExecutorService executor, InitCallback init) {
        this.delegate = init;
        this.executor = executor;
    }

    @Override
    public void onError(final VungleException exception) {
        // The null check runs before the thread check, so nothing is queued for a missing
        // delegate.
        if (delegate == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            delegate.onError(exception);
        } else {
            executor.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                delegate.onError(exception);
                            }
                        });
        }
    }

    @Override
    public void onComplete() {
        if (delegate == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            delegate.onComplete();
        } else {
            executor.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                delegate.onComplete();
                            }
                        });
        }
    }

    @Override
    public void onMessage(final String message) {
        if (delegate == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            delegate.onMessage(message);
        } else {
            // Same dispatch as onError and onComplete, with message captured by the Runnable.
            executor.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                delegate.onMessage(message);
                            }
                        });
        }
    }
}
