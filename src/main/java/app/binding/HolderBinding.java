/*
 * Holds five CheckBoxHolder slots and the root ViewGroup they sit in, each set once at
 * construction.
 */
package app.binding;

import android.view.ViewGroup;

import holder.CheckBoxHolder;

public final class HolderBinding {

  public final CheckBoxHolder slotFive;

  public final CheckBoxHolder slotFour;

  public final CheckBoxHolder slotOne;

  public final CheckBoxHolder slotThree;

  public final CheckBoxHolder slotTwo;

  public final ViewGroup rootGroup;

  /**
   * Slots are passed in order one to five after the root, while the fields are declared in a
   * different order. Assignment is by name.
   */
  public HolderBinding(final ViewGroup rootView, final CheckBoxHolder slotOne,
                       final CheckBoxHolder slotTwo, final CheckBoxHolder slotThree,
                       final CheckBoxHolder slotFour, final CheckBoxHolder slotFive) {
    this.slotFive = slotFive;
    this.slotFour = slotFour;
    this.slotOne = slotOne;
    this.slotThree = slotThree;
    this.slotTwo = slotTwo;
    this.rootGroup = rootView;
  }
}
