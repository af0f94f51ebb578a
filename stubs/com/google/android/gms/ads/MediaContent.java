// Plain stand-in for Google Mobile Ads (an ad service, not rebuilt): as on an offline device, every load reports no fill.
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
}
