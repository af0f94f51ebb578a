/*
 * Layout listener that holds the NativeAdLayout it was created for.
 */
package com.vungle.warren;

import com.vungle.warren.utility.ViewUtils;

public final class NativeLayoutCallback implements ViewUtils.LayoutListener {

    public final NativeAdLayout layout;

    public NativeLayoutCallback(NativeAdLayout layout) {
        this.layout = layout;
    }
}
