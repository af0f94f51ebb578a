/*
 * Holds the eleven views of a list row, each passed to the constructor and stored under the same
 * name, set once and never reassigned.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ListItemBinding {
  public final LinearLayout actionsLayout;

  public final ImageView iconView;

  public final Button actionButton;

  public final TextView dateText;

  public final TextView descriptionText;

  public final TextView durationText;

  public final TextView nameText;

  public final TextView pathText;

  public final TextView sizeText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Positional callers must follow this parameter order: title, subtitle, description, date, size,
   * path, name, actions layout, icon, duration, action button. It differs from the field order.
   * rootView comes first and is not stored in a field.
   */
  public ListItemBinding(final RelativeLayout rootView,
                         final TextView titleText, final TextView subtitleText,
                         final TextView descriptionText, final TextView dateText,
                         final TextView sizeText, final TextView pathText,
                         final TextView nameText, final LinearLayout actionsLayout,
                         final ImageView iconView, final TextView durationText,
                         final Button actionButton) {
    this.actionsLayout = actionsLayout;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.nameText = nameText;
    this.pathText = pathText;
    this.sizeText = sizeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
