package indicator;

import com.rd.draw.data.Orientation;

/**
 * The settings and selection state of a page indicator, read by its drawers.
 */
public class IndicatorOptions {

    public int radius;
    public int strokeWidth;

    public int colorDefaultColor;
    public int colorUnselectedColor;

    /** The selected page, the page being selected and the page selected before. */
    public int colorFirstPosition;
    public int colorSelectedPosition;
    public int colorLastPosition;

    /** True while the user drags between pages. */
    public boolean interactive;

    public Orientation orientation = Orientation.HORIZONTAL;

    public Orientation getOrientation() {
        return orientation;
    }
}
