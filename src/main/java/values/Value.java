package values;

/**
 * The current value of an indicator animation, handed to the drawers.
 */
public interface Value {
}
