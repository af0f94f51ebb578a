/*
 * Holds a preview screen's sixteen views as public final fields: three frames, four image views,
 * an action button, two Lottie animations, an overlay, two constraint layouts and three text
 * views. The constructor copies each argument to the field of the same name and keeps every
 * argument, including the first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class PreviewBinding {

	@NonNull
	public final AppCompatButton actionButton;

	@NonNull
	public final FrameLayout bottomFrame;

	@NonNull
	public final ConstraintLayout controlsLayout;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final LottieAnimationView emptyAnimation;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final ImageView iconOne;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final ImageView iconTwo;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final FrameLayout previewFrame;

	@NonNull
	public final RelativeLayout overlayLayout;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final FrameLayout thumbFrame;

	@NonNull
	public final ImageView thumbImage;

	@NonNull
	public final TextView titleText;

	/**
	 * The two LottieAnimationView parameters share a type, as do the ImageView icons. Passing them
	 * out of order compiles but swaps which animation or icon each field refers to.
	 */
	public PreviewBinding(@NonNull FrameLayout previewFrame,
			@NonNull FrameLayout thumbFrame, @NonNull ImageView thumbImage,
			@NonNull AppCompatButton actionButton, @NonNull LottieAnimationView loadingAnimation,
			@NonNull LottieAnimationView emptyAnimation,
			@NonNull RelativeLayout overlayLayout, @NonNull FrameLayout bottomFrame,
			@NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout controlsLayout,
			@NonNull TextView titleText, @NonNull ImageView iconOne,
			@NonNull ImageView iconTwo, @NonNull TextView subtitleText,
			@NonNull TextView detailText, @NonNull ImageView closeIcon) {
		// Fields are set in parameter order. All are final and marked @NonNull, but nothing is
		// null-checked here, so the caller must have found every view first.
		this.previewFrame = previewFrame;
		this.thumbFrame = thumbFrame;
		this.thumbImage = thumbImage;
		this.actionButton = actionButton;
		this.loadingAnimation = loadingAnimation;
		this.emptyAnimation = emptyAnimation;
		this.overlayLayout = overlayLayout;
		this.bottomFrame = bottomFrame;
		this.infoLayout = infoLayout;
		this.controlsLayout = controlsLayout;
		this.titleText = titleText;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.closeIcon = closeIcon;
	}

}
