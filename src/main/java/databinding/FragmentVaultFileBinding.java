/*
 * Holds the views of a vault file preview. The constructor takes eleven views but fills thirteen
 * fields, because two alias fields reuse arguments.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

// The views of the preview of one vault file (R.layout.bg); while the file is moved out,
// movingView (also read as loadingLayout) shows lottieView (also read as animationView)
public final class FragmentVaultFileBinding {
  public final RelativeLayout root;

  public final TextView fileName;

  public final TextView fileSize;

  public final ImageView icPlay;

  public final LottieAnimationView lottieView;

  public final LottieAnimationView animationView;

  public final TextView moveOut;

  public final RelativeLayout movingView;

  public final RelativeLayout loadingLayout;

  public final TextView open;

  public final ImageView resource;

  public final FrameLayout v1;

  public final TextView v2;

  public FragmentVaultFileBinding(final RelativeLayout root, final TextView fileName,
      final TextView fileSize, final ImageView icPlay, final LottieAnimationView lottieView,
      final TextView moveOut, final RelativeLayout movingView, final TextView open,
      final ImageView resource, final FrameLayout v1, final TextView v2) {
    this.root = root;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icPlay = icPlay;
    this.lottieView = lottieView;
    // The animationView field is the same object as lottieView, so playing or stopping either one
    // drives the one animation.
    this.animationView = lottieView;
    this.moveOut = moveOut;
    this.movingView = movingView;
    // The loadingLayout field is the same object as movingView, so showing or hiding either one
    // changes the same layout.
    this.loadingLayout = movingView;
    this.open = open;
    this.resource = resource;
    // Only v1 is a FrameLayout here; every other view is a RelativeLayout, TextView, ImageView or
    // animation view.
    this.v1 = v1;
    this.v2 = v2;
  }
}
