/*
 * Holds the four views of a vault folder tile. The constructor stores them as given, and nothing
 * here looks them up or checks them for null.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

// The views of a vault folder tile, VaultItemView (R.layout.b4 inside it)
public final class VaultItemBinding {
  public final FrameLayout root;

  public final TextView fileCount;

  public final TextView name;

  public final ImageView typeIcon;

  public VaultItemBinding(final FrameLayout root, final TextView fileCount, final TextView name,
      final ImageView typeIcon) {
    this.root = root;
    this.fileCount = fileCount;
    this.name = name;
    this.typeIcon = typeIcon;
  }
}
