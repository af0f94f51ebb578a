/*
 * Holds a header layout's twelve views as public final fields, all passed in already found. Only
 * headerFrame and toolbar keep specific types; the rest are plain View, so any kind of view can
 * fill those slots.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {

	@NonNull
	public final View actionView;

	@NonNull
	public final View badgeView;

	@NonNull
	public final View dividerMiddle;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final View extraView;

	@NonNull
	public final View footerView;

	@NonNull
	public final FrameLayout headerFrame;

	@NonNull
	public final View iconView;

	@NonNull
	public final View labelView;

	@NonNull
	public final View overlayView;

	@NonNull
	public final View shadowView;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Stores by position rather than by name: the FrameLayout goes to headerFrame and the Toolbar
	 * to toolbar. The ten Views that follow go, in order, to dividerTop, dividerMiddle, iconView,
	 * badgeView, labelView, actionView, extraView, overlayView, shadowView and footerView.
	 */
	public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout recyclerview,
			@NonNull Toolbar extraView, @NonNull View headerPanel,
			@NonNull View footerPanel, @NonNull View footerText,
			@NonNull View actionButton, @NonNull View actionView,
			@NonNull View animationView, @NonNull View dividerView,
			@NonNull View recyclerView, @NonNull View avdLoading,
			@NonNull View imageView) {
		headerFrame = recyclerview;
		toolbar = extraView;
		dividerTop = headerPanel;
		dividerMiddle = footerPanel;
		iconView = footerText;
		badgeView = actionButton;
		labelView = actionView;
		this.actionView = animationView;
		this.extraView = dividerView;
		overlayView = recyclerView;
		shadowView = avdLoading;
		footerView = imageView;
	}

}
