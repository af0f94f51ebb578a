/*
 * Exposes a dialog's EditText as inputField. The constructor also takes the root, title, message
 * and checkbox views, but sets only inputField.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InputDialogBinding {
  public final EditText inputField;

  public InputDialogBinding(final RelativeLayout rootView,
                            final TextView titleView, final TextView messageView,
                            final CheckBox addStar, final EditText inputField) {
    this.inputField = inputField;
  }
}
