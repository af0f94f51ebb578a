/*
 * Restarts a marquee's horizontal scroll from its paused x position over the given distance and
 * duration, redraws the view and clears its paused flag.
 */
package app.marquee;

import com.xiaweizi.marquee.MarqueeTextView;

public final class ScrollRunnable implements Runnable {

    @Override
    public final void run() {
        // Start y and dy are 0, so the scroll moves horizontally only.
        view.scroller.startScroll(view.xPaused, 0, distance, 0, duration);
        view.invalidate();
        view.paused = false;
    }

    public ScrollRunnable(MarqueeTextView marquee, int distance, int duration) {
        this.view = marquee;
        this.distance = distance;
        this.duration = duration;
    }

    public final MarqueeTextView view;
    public final int distance;
    public final int duration;
}
