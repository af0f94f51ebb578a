package gridbinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

// The views of a grid cell of the files to move into the vault (R.layout.b6)
public final class GridItemBinding {
  public final RelativeLayout root;

  public final AppCompatCheckBox box;

  public final ImageView icPlay;

  public final ImageView resource;

  public GridItemBinding(final RelativeLayout root, final AppCompatCheckBox box,
      final ImageView icPlay, final ImageView resource) {
    this.root = root;
    this.box = box;
    this.icPlay = icPlay;
    this.resource = resource;
  }
}
