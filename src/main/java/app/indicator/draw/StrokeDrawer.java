/*
 * PaintDrawer with a second, anti-aliased stroke-style paint. Its width is copied once from
 * options.strokeWidth at construction, so later changes to that option do not reach the paint.
 */
package app.indicator.draw;

import android.graphics.Paint;

import indicator.IndicatorOptions;

import drawer.PaintDrawer;

public final class StrokeDrawer extends PaintDrawer {

    public final Paint strokePaint = new Paint();

    public StrokeDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(options.strokeWidth);
    }
}
