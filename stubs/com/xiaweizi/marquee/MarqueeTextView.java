// Stand-in for the MarqueeTextView widget library (com.xiaweizi.marquee), which the registry does
// not serve: a one-line TextView whose text is moved sideways by its scroller.
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    /** Moves the text; the view follows it on each draw. */
    public final Scroller scroller;
    /** The x offset the next scroll starts from. */
    public int xPaused;
    /** True while the scrolling is paused. */
    public boolean paused = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }
}
