/*
 * Draws one indicator dot as a filled circle for a given position, taking either its colour or its
 * coordinate from the animation value. The public draw picks one of two private overloads by type,
 * and a value of the wrong class for that type draws nothing. Both overloads read the radius, the
 * default colour and the three tracked positions from the IndicatorOptions held by PaintDrawer.
 * Each then sets the colour on the inherited paint and draws.
 */
package app.indicator.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import values.Value;

import com.rd.draw.data.Orientation;

import values.ColorPalette;
import values.PositionValue;

import indicator.IndicatorOptions;

import drawer.PaintDrawer;

public final class CircleDrawer extends PaintDrawer {

    // 0 draws colour values, any other type draws position values
    public final int type;

    public CircleDrawer(Paint paint, IndicatorOptions options, int type) {
        super(paint, options);
        this.type = type;
    }

    public final void draw(Canvas canvas, Value value, int position, int coordinateX, int coordinateY) {
        switch (type) {
            case 0:
                if (value instanceof ColorPalette) {
                    draw(canvas, (ColorPalette) value, position, coordinateX, coordinateY);
                }
                return;
            default:
                if (value instanceof PositionValue) {
                    draw(canvas, (PositionValue) value, position, coordinateX, coordinateY);
                }
                return;
        }
    }

    private void draw(Canvas canvas, ColorPalette value, int position, int coordinateX, int coordinateY) {
        IndicatorOptions options = (IndicatorOptions) this.options;
        float radius = options.radius;
        int color = options.colorDefaultColor;
        int selectedPosition = options.colorFirstPosition;
        int selectingPosition = options.colorSelectedPosition;
        int lastSelectedPosition = options.colorLastPosition;
        // Example: interactive, with colorSelectedPosition 3 and colorFirstPosition 2. Position 3
        // gets value.selectedColor, position 2 gets value.unselectedColor, and position 5 keeps
        // colorDefaultColor.
        if (options.interactive) {
            if (position == selectingPosition) {
                color = value.selectedColor;
            } else if (position == selectedPosition) {
                color = value.unselectedColor;
            }
        } else if (position == selectedPosition) {
            color = value.selectedColor;
        } else if (position == lastSelectedPosition) {
            color = value.unselectedColor;
        }
        Paint paint = (Paint) this.paint;
        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }

    private void draw(Canvas canvas, PositionValue value, int position, int coordinateX, int coordinateY) {
        IndicatorOptions options = (IndicatorOptions) this.options;
        int color = options.colorDefaultColor;
        int unselectedColor = options.colorUnselectedColor;
        int radius = options.radius;
        int selectedPosition = options.colorFirstPosition;
        int selectingPosition = options.colorSelectedPosition;
        int lastSelectedPosition = options.colorLastPosition;
        int defaultPosition = value.defaultPosition;
        // Only the selecting position (interactive) or colorLastPosition (otherwise) keeps
        // colorDefaultColor, and every other position turns colorUnselectedColor; of those,
        // colorFirstPosition also moves to value.selectedPosition. Example: not interactive, first
        // 1, last 4. Position 4 is drawn in the default colour at defaultPosition, position 1 in
        // the unselected colour at selectedPosition, and position 2 in the unselected colour at
        // defaultPosition.
        if (options.interactive) {
            if (position != selectingPosition) {
                if (position == selectedPosition) {
                    defaultPosition = value.selectedPosition;
                }
                color = unselectedColor;
            }
        } else if (position != lastSelectedPosition) {
            if (position == selectedPosition) {
                defaultPosition = value.selectedPosition;
            }
            color = unselectedColor;
        }
        Paint paint = (Paint) this.paint;
        paint.setColor(color);

        // The computed coordinate replaces x when the orientation is horizontal and y otherwise;
        // the other axis keeps the caller's coordinate.
        if (options.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(defaultPosition, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, defaultPosition, radius, paint);
        }
    }
}
