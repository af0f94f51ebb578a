package values;

/**
 * A colour animation's value: the colour going to the selected dot and the one going to the dot
 * it leaves.
 */
public class ColorPalette implements Value {

    public int selectedColor;
    public int unselectedColor;
}
