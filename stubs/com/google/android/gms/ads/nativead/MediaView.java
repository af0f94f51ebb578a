// Plain stand-in for Google Mobile Ads (an ad service, not rebuilt): as on an offline device, every load reports no fill.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** The view that shows a native ad's main image or video. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
