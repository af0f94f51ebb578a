/*
 * Holds a list page's views: the root ConstraintLayout, a frame, a nested EmptyDataBinding, a
 * header RelativeLayout, the RecyclerView, a RotateLoading spinner, a toolbar and a divider. The
 * constructor receives them already found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.loading.rotate.RotateLoading;

public final class ListPageBinding {

	@NonNull
	public final RelativeLayout headerLayout;

	@NonNull
	public final View dividerView;

	@NonNull
	public final RotateLoading loadingView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final EmptyDataBinding contentView;

	/**
	 * Binds by position: recyclerview is the frame, emptyLayout the nested binding stored as
	 * contentView, appBar the header, mainContent the list, hGap the spinner, vGap the toolbar and
	 * customFont the divider.
	 */
	public ListPageBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout recyclerview, @NonNull EmptyDataBinding emptyLayout,
			@NonNull RelativeLayout appBar,
			@NonNull RecyclerView mainContent,
			@NonNull RotateLoading hGap, @NonNull Toolbar vGap,
			@NonNull View customFont) {
		rootLayout = rootView;
		frameLayout = recyclerview;
		contentView = emptyLayout;
		headerLayout = appBar;
		recyclerView = mainContent;
		loadingView = hGap;
		toolbar = vGap;
		dividerView = customFont;
	}

	// The page's root view, as the activity sets it as its content
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

}
