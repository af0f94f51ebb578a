/*
 * Holds the views of a tabbed screen: a ViewPager2 with a TabLayout, four images, three frames, a
 * Lottie animation, two nested bindings and two texts. The fields carry generic names, and the
 * getters below give eight of them other names. Each getter returns its field directly, with no
 * lookup or copy.
 */
package app.binding;

import binding.ScanCompleteBinding;
import binding.IconTextBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {
  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final ConstraintLayout rootLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final IconTextBinding navIcon;

  public final ScanCompleteBinding progressIcon;

  public final LottieAnimationView lottieView;

  public final TabLayout tabLayout;

  public final TextView statusText;

  public final TextView tabTitle;

  public final ViewPager2 viewPager;

  /**
   * The rootLayout argument is a separate view from rootView, which comes first and isn't stored.
   * The other arguments are assigned by name, so this parameter order is the one callers must
   * follow.
   */
  public MainTabsBinding(final ConstraintLayout rootView,
      final ViewPager2 viewPager, final ImageView imageOne, final ImageView imageTwo,
      final FrameLayout frameOne, final ImageView imageThree,
      final IconTextBinding navIcon,
      final TextView tabTitle, final FrameLayout frameTwo,
      final ConstraintLayout rootLayout, final FrameLayout frameThree,
      final ImageView imageFour, final ScanCompleteBinding progressIcon,
      final LottieAnimationView lottieView, final TextView statusText,
      final TabLayout tabLayout) {
    this.viewPager = viewPager;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.frameOne = frameOne;
    this.imageThree = imageThree;
    this.navIcon = navIcon;
    this.tabTitle = tabTitle;
    this.frameTwo = frameTwo;
    this.rootLayout = rootLayout;
    this.frameThree = frameThree;
    this.imageFour = imageFour;
    this.progressIcon = progressIcon;
    this.lottieView = lottieView;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
  }

  // The views under the names ScanFileActivity reads them by
  public ImageView getIvFilter() {
    return imageOne;
  }

  public ImageView getIvRb() {
    return imageTwo;
  }

  public ImageView getBack() {
    return imageThree;
  }

  public IconTextBinding getBtnRecover() {
    return navIcon;
  }

  /**
   * getFileCount returns the tabTitle view, so writes through either name change the same
   * TextView.
   */
  public TextView getFileCount() {
    return tabTitle;
  }

  /**
   * Returns rootLayout, not the rootView passed first to the constructor.
   */
  public ConstraintLayout getLoadingView() {
    return rootLayout;
  }

  public ScanCompleteBinding getScanComplete() {
    return progressIcon;
  }

  /**
   * getTitleText maps to statusText, not tabTitle.
   */
  public TextView getTitleText() {
    return statusText;
  }
}
