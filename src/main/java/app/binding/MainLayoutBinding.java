package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainLayoutBinding {
  public final FrameLayout bottomFrame;

  public final ConstraintLayout cardFive;

  public final ConstraintLayout cardFour;

  public final ConstraintLayout cardOne;

  public final ConstraintLayout cardThree;

  public final ConstraintLayout cardTwo;

  public final TextView captionText;

  public final TextView footerText;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ConstraintLayout listLayout;

  public final TextView subtitleText;

  public final FrameLayout topFrame;

  public final TextView titleText;

  public final TextView valueText;

  public MainLayoutBinding(final FrameLayout topFrame,
      final FrameLayout bottomFrame, final ConstraintLayout headerLayout,
      final ConstraintLayout contentLayout, final ConstraintLayout listLayout,
      final ConstraintLayout footerLayout, final ImageView iconOne,
      final ImageView iconTwo, final ConstraintLayout cardOne,
      final ConstraintLayout cardTwo, final ConstraintLayout cardThree,
      final ConstraintLayout cardFour, final ConstraintLayout cardFive,
      final TextView titleText, final TextView subtitleText,
      final TextView valueText, final TextView captionText,
      final TextView footerText) {
    this.bottomFrame = bottomFrame;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.captionText = captionText;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.listLayout = listLayout;
    this.subtitleText = subtitleText;
    this.topFrame = topFrame;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
