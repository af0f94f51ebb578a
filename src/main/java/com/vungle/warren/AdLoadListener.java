/*
 * Callback for a finished load that hands over the loaded Advertisement, on top of BaseListener's
 * methods.
 */
package com.vungle.warren;

import com.vungle.warren.model.Advertisement;

public interface AdLoadListener extends BaseListener {
    void onAdLoaded(Advertisement ad);
}
