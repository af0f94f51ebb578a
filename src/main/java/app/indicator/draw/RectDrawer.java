/*
 * Non-final PaintDrawer base that holds one RectF per instance; DropDrawer extends it.
 */
package app.indicator.draw;

import android.graphics.Paint;
import android.graphics.RectF;

import indicator.IndicatorOptions;

import drawer.PaintDrawer;

public class RectDrawer extends PaintDrawer {

    public final RectF rect = new RectF();

    public RectDrawer(Paint paint, IndicatorOptions options) {
        super(paint, options);
    }
}
