package app.anim.values;

import java.util.List;

/**
 * A source of animated values: its list of values, and whether it has nothing to animate.
 */
public interface ValueSource {

  List<?> getValues();

  boolean isNoOp();
}
