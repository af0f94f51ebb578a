/*
 * Maps input in the 0 to 1 range onto evenly spaced keyframe values, blending the two keyframes on
 * either side of the input through Interpolation.interpolate; input at or beyond the ends clamps
 * to 0 or 1.
 */
package app.interp;

import android.view.animation.Interpolator;

import helper.Interpolation;

public abstract class KeyframeInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values: with one, step is infinite and getInterpolation reads index
        // -1.
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) return 1;
        else if (input <= 0) return 0;

        final int position = (int) ((values.length - 1) * input);
        final int index = Math.min(position, values.length - 2);

        // Example with 5 values: step is 0.25, and input 0.6 gives index 2 and a fraction of (0.6
        // - 0.5) / 0.25 = 0.4 between values[2] and values[3].
        final float value = (input - (index * step)) / step;
        final float start = values[index];

        return Interpolation.interpolate(values[index + 1], start, value, start);
    }
}
