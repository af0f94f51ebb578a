package values;

/**
 * A position animation's value: the coordinates of the moving dot, on its way to the selected
 * page and at its default place.
 */
public class PositionValue implements Value {

    public int selectedPosition;
    public int defaultPosition;
}
