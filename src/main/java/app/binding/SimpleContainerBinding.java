/*
 * Holds four views from either of two small layouts; the fields are typed ViewGroup, FrameLayout
 * or View so that both constructors can fill them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleContainerBinding {

	@NonNull
	public final ViewGroup containerView;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final View contentView;

	@NonNull
	public final ViewGroup listContainer;

	/**
	 * The RelativeLayout root becomes containerView, the EditText contentView, the frame
	 * frameLayout and the Toolbar listContainer.
	 */
	public SimpleContainerBinding(@NonNull RelativeLayout rootView,
			@NonNull EditText contentView, @NonNull FrameLayout frameContent,
			@NonNull Toolbar recyclerView) {
		containerView = rootView;
		this.contentView = contentView;
		frameLayout = frameContent;
		listContainer = recyclerView;
	}

	/**
	 * Here the FrameLayout root goes to frameLayout, the ConstraintLayout to containerView, the
	 * ImageView to contentView and the RecyclerView to listContainer. As a result, containerView
	 * holds the root only when the first constructor is used.
	 */
	public SimpleContainerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout root,
			@NonNull ImageView textView,
			@NonNull RecyclerView clList) {
		frameLayout = rootView;
		containerView = root;
		contentView = textView;
		listContainer = clList;
	}

}
