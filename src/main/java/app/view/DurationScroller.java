/*
 * Both startScroll overloads pass the duration field, set from the constructor's speed, to
 * Scroller, so any duration a caller passes is ignored. Changing the public field affects later
 * scrolls.
 */
package app.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that always scrolls with a fixed duration.
 */
public final class DurationScroller extends Scroller {

  /**
   * The 1000 default is always replaced by the constructor argument.
   */
  public int duration = 1000;

  public DurationScroller(Context ctx, int speed) {
    super(ctx);
    this.duration = speed;
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX , startY, dx, dy, duration);
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy,
      int duration) {
    super.startScroll(startX, startY, dx, dy,
        /* duration= */ this.duration);
  }
}
