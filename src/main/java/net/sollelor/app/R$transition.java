/*
 * Holds five transition resource ids, 2131951616 through 2131951620, as int constants in name
 * order; the private constructor keeps the class from being instantiated.
 */
package net.sollelor.app;

public final class R$transition {
  private R$transition() {}

  public static final int activity_fade = 2131951616;

  public static final int activity_push_left_in = 2131951617;

  public static final int activity_push_left_out = 2131951618;

  public static final int activity_push_right_in = 2131951619;

  public static final int activity_push_right_out = 2131951620;
}
