/*
 * Obtains pointer icons in three ways: from a bitmap with a hotspot position, from a resource ID,
 * or as a system icon of a given type. Each way delegates to one PointerIcon static factory.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

public final class PointerIconFactory {
  public static PointerIcon createPointerIcon(Bitmap bitmap, float hotSpotX, float hotSpotY) {
    return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
  }

  public static PointerIcon loadPointerIcon(Resources resources, int resourceId) {
    return PointerIcon.load(resources, resourceId);
  }

  public static PointerIcon getSystemPointerIcon(Context context, int type) {
    return PointerIcon.getSystemIcon(context, type);
  }
}
