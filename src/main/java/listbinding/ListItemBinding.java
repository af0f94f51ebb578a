/*
 * Holds the views of one list row in final fields that its single constructor sets once. An
 * adapter can then reach each view directly instead of looking it up again.
 */
package listbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

// The views of a list row of the files to move into the vault (R.layout.b5)
public final class ListItemBinding {
  public final RelativeLayout root;

  public final TextView appSize;

  public final ImageView fileIc;

  public final TextView fileName;

  public final RelativeLayout fileRoot;

  public final ImageView icPlay;

  public final AppCompatCheckBox select;

  public final FrameLayout v1;

  /**
   * Takes the views in the order their fields are declared and keeps each reference as given; none
   * is checked for null here.
   */
  public ListItemBinding(final RelativeLayout root, final TextView appSize,
      final ImageView fileIc, final TextView fileName, final RelativeLayout fileRoot,
      final ImageView icPlay, final AppCompatCheckBox select, final FrameLayout v1) {
    this.root = root;
    this.appSize = appSize;
    this.fileIc = fileIc;
    this.fileName = fileName;
    this.fileRoot = fileRoot;
    this.icPlay = icPlay;
    this.select = select;
    this.v1 = v1;
  }
}
