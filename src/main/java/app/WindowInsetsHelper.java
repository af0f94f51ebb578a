/*
 * Sets system bars to appearance 0 under mask 16, which clears only the masked bits and leaves the
 * rest unchanged.
 */
package app;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
  public static void setSystemBarsAppearance(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(0, 16);
  }
}
