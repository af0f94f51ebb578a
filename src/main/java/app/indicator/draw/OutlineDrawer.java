/*
 * PaintDrawer that builds its own anti-aliased stroke-style paint next to the paint passed in;
 * unlike StrokeDrawer, it sets no stroke width here.
 */
package app.indicator.draw;

import android.graphics.Paint;

import indicator.IndicatorOptions;

import drawer.PaintDrawer;

public final class OutlineDrawer extends PaintDrawer {

    public final Paint strokePaint = new Paint();

    public OutlineDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
