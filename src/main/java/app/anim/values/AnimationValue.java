package app.anim.values;

/**
 * One value of a ValueSource's list.
 */
public interface AnimationValue {

  /** True when the value does not change over its span. */
  boolean isEmpty();
}
