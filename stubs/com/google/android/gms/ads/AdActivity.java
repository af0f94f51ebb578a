// Plain stand-in for Google Mobile Ads (an ad service, not rebuilt): as on an offline device, every load reports no fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity that shows a full-screen ad; never started here, since no ad loads. */
public final class AdActivity extends Activity {
}
