/*
 * Keeps a row's title and subtitle views. The root and the two further text views passed to the
 * constructor aren't stored.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextPairBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public TextPairBinding(final RelativeLayout rootView, final TextView titleView, final TextView subtitleView, final TextView extraView, final TextView otherView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
