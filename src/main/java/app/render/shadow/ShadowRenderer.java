/*
 * Holds the paints, path and colors used to draw shadows. updateColors derives the spot, penumbra
 * and ambient colors from one base color through ColorTools.withAlpha with alphas 68, 20 and 0. It
 * also sets colorPaint to the spot color, and the constructor applies it to black. The static
 * gradient arrays are shared by every instance.
 */
package app.render.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorTools;

public final class ShadowRenderer {

    private static final int COLOR_SPOT_ALPHA = 68;
    private static final int COLOR_PENUMBRA_ALPHA = 20;
    private static final int COLOR_AMBIENT_ALPHA = 0;

    /**
     * The color slots stay at zero here, and their lengths match gradientStops and shadowStops.
     */
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = { 0.0f, 0.5f, 1.0f };
    public static final int[] shadowColors = new int[4];
    public static final float[] shadowStops = { 0.0f, 0.0f, 0.5f, 1.0f };

    public final Path outlinePath = new Path();

    public final Paint fillPaint = new Paint();
    public final Paint colorPaint = new Paint();

    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int ambientColor;
    public int spotColor;
    public int penumbraColor;

    public ShadowRenderer() {
        // colorPaint is a field initializer, so it already exists when this call runs.
        updateColors(Color.BLACK);
        fillPaint.setColor(0);
        blurPaint = new Paint(4);
        blurPaint.setStyle(Paint.Style.FILL);
        // Copied after the style is set, so both paints start with the same flags and fill style.
        blurPaintCopy = new Paint(blurPaint);
    }

    public final void updateColors(int shadowColor) {
        spotColor = ColorTools.withAlpha(shadowColor, COLOR_SPOT_ALPHA);
        penumbraColor = ColorTools.withAlpha(shadowColor, COLOR_PENUMBRA_ALPHA);
        ambientColor = ColorTools.withAlpha(shadowColor, COLOR_AMBIENT_ALPHA);
        colorPaint.setColor(spotColor);
    }

}
