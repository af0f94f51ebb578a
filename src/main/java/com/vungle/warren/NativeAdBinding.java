/*
 * Presenter callback that binds a native ad layout to the AdRequest it shows; it holds both and
 * declares no methods of its own.
 */
package com.vungle.warren;

public final class NativeAdBinding implements AdPresenter.Callback {
    public final NativeAdLayout layout;
    public final AdRequest request;

    public NativeAdBinding(NativeAdLayout layout, AdRequest request) {
        this.layout = layout;
        this.request = request;
    }
}
