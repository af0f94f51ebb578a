package drawer;

import android.graphics.Paint;

import indicator.IndicatorOptions;

/**
 * The paint and the options an indicator drawer draws with.
 */
public class PaintDrawer {

    public final Paint paint;
    public final IndicatorOptions options;

    public PaintDrawer(Paint paint, IndicatorOptions options) {
        this.paint = paint;
        this.options = options;
    }
}
