// Plain stand-in for the Vungle SDK's view helper: only its layout listener type.
package com.vungle.warren.utility;

public final class ViewUtils {
    private ViewUtils() {
    }

    public interface LayoutListener {
    }
}
