/*
 * Static pass-throughs for the icon tint, tooltip, content description and keyboard shortcut
 * accessors of a menu item. Each setter returns the MenuItem that the underlying call returns, so
 * callers can chain further calls on it. Getters return the item's current value without changing
 * it.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public final class MenuItemHelper {
    public static MenuItem setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
        return item.setIconTintMode(mode);
    }

    public static CharSequence getTooltipText(MenuItem item) {
        return item.getTooltipText();
    }

    /**
     * The modifier mask stored here is what getNumericModifiers reports afterward.
     */
    public static MenuItem setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        return item.setNumericShortcut(numericChar, numericModifiers);
    }

    /**
     * Sets the numeric and alphabetic shortcuts in one call, each with its own modifier mask. Both
     * characters come before both masks, so keep the argument order in mind when calling.
     */
    public static MenuItem setShortcut(MenuItem item, char numericChar, char alphaChar,
            int numericModifiers, int alphaModifiers) {
        return item.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
    }

    public static MenuItem setTooltipText(MenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }

    public static int getAlphabeticModifiers(MenuItem item) {
        return item.getAlphabeticModifiers();
    }

    /**
     * The modifier mask stored here is what getAlphabeticModifiers reports afterward.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        return item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static ColorStateList getIconTintList(MenuItem item) {
        return item.getIconTintList();
    }

    public static MenuItem setContentDescription(MenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static CharSequence getContentDescription(MenuItem item) {
        return item.getContentDescription();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem item) {
        return item.getIconTintMode();
    }

    /**
     * Tint list and tint mode are set separately, and each has its own getter.
     */
    public static MenuItem setIconTintList(MenuItem item, ColorStateList tintList) {
        return item.setIconTintList(tintList);
    }

    public static int getNumericModifiers(MenuItem item) {
        return item.getNumericModifiers();
    }
}
