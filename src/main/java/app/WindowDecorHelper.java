/*
 * Sets whether the window's decor view fits the system window insets.
 */
package app;

import android.view.Window;

public final class WindowDecorHelper {
  public static void setDecorFitsSystemWindows(Window window, boolean fits) {
    window.setDecorFitsSystemWindows(fits);
  }
}
