/*
 * PaintDrawer subclass with no drawing code of its own; the constructor only forwards the paint
 * and options.
 */
package app.indicator.draw;

import android.graphics.Paint;

import indicator.IndicatorOptions;

import drawer.PaintDrawer;

public final class ScaleDrawer extends PaintDrawer {

    public ScaleDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);
    }
}
