/*
 * RectDrawer subclass that adds nothing; its constructor only forwards the paint and options.
 */
package app.indicator.draw;

import android.graphics.Paint;

import indicator.IndicatorOptions;

public final class DropDrawer extends RectDrawer {

    public DropDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);
    }
}
