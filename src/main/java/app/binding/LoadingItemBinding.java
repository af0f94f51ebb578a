/*
 * Wraps the views of two unrelated layouts in one class, so its fields are typed as View, Object,
 * FrameLayout, RelativeLayout or TextView, types that fit what either constructor passes. The
 * getters expose the same fields under the names each caller uses. For example, getAdContainer and
 * getOtherResourceRoot return the same field, and which layout's view that is depends only on
 * which constructor ran.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.victor.loading.rotate.RotateLoading;

public final class LoadingItemBinding {

	@NonNull
	public final View actionView;

	@NonNull
	public final View badgeView;

	/**
	 * Typed Object because it holds an EmptyDataBinding or a TextView, depending on the
	 * constructor; callers must cast to what their constructor stored.
	 */
	@NonNull
	public final Object content;

	@NonNull
	public final View dividerView;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final View iconView;

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final View shadowView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final View overlayView;

	/**
	 * dividerView receives headerLayout, iconView the RecyclerView, badgeView the spinner,
	 * actionView the toolbar, overlayView the app bar and shadowView the divider.
	 */
	public LoadingItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameView,
			@NonNull EmptyDataBinding emptyLayout,
			@NonNull TextView titleView, @NonNull RelativeLayout headerLayout,
			@NonNull RecyclerView recyclerView, @NonNull RotateLoading loadingView,
			@NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout,
			@NonNull View divider) {
		rootLayout = rootView;
		frameLayout = frameView;
		content = emptyLayout;
		titleText = titleView;
		dividerView = headerLayout;
		iconView = recyclerView;
		badgeView = loadingView;
		actionView = toolbar;
		overlayView = appBarLayout;
		shadowView = divider;
	}

	/**
	 * Here dividerView gets the checkbox and content gets the second text view. The five images
	 * land in iconView, badgeView, actionView, overlayView and shadowView in that order, and
	 * taskInfo becomes frameLayout.
	 */
	public LoadingItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox rabEncryption,
			@NonNull TextView progressText, @NonNull TextView tvDue,
			@NonNull ImageView tvNote, @NonNull ImageView numberView,
			@NonNull ImageView durationView,
			@NonNull ImageView ivProjectColor,
			@NonNull FrameLayout taskInfo,
			@NonNull ImageView clProjectType) {
		rootLayout = rootView;
		dividerView = rabEncryption;
		titleText = progressText;
		content = tvDue;
		iconView = tvNote;
		badgeView = numberView;
		actionView = durationView;
		overlayView = ivProjectColor;
		frameLayout = taskInfo;
		shadowView = clProjectType;
	}

	// The protected-files page's ad container (the first constructor, R.layout.c)
	public FrameLayout getAdContainer() {
		return frameLayout;
	}

	// A scan cell's views (the second constructor, R.layout.ax) under the names ScanFileAdapter
	// reads them by
	public View getPhotoResource() {
		return shadowView;
	}

	public View getOtherResource() {
		return overlayView;
	}

	public FrameLayout getOtherResourceRoot() {
		return frameLayout;
	}

	public View getIcPlay() {
		// Returns iconView: the first image with the second constructor, the RecyclerView with the
		// first.
		return iconView;
	}

	// the cell's size text, or the protected-files page's empty view
	public Object getTagHolder() {
		return content;
	}

}
