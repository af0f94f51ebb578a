package app.binding;

import android.view.ViewGroup;

public final class HolderBinding {

  public final Object slotFive;

  public final Object slotFour;

  public final Object slotOne;

  public final Object slotThree;

  public final Object slotTwo;

  public final ViewGroup rootGroup;

  public HolderBinding(final ViewGroup rootView, final Object slotFive,
                       final Object slotFour, final Object slotOne,
                       final Object slotThree, final Object slotTwo) {
    this.slotFive = slotFive;
    this.slotFour = slotFour;
    this.slotOne = slotOne;
    this.slotThree = slotThree;
    this.slotTwo = slotTwo;
    this.rootGroup = rootView;
  }
}
