/*
 * Holds a detail layout's views as public final fields: a nested IconTextBinding action panel, six
 * icons, three frames, a row, a toolbar and six text views. The constructor copies each argument
 * to the field of the same name.
 */
package app.binding;

import binding.IconTextBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SolleLorBinding {

	/**
	 * A nested binding, not a view; its own views are reached through it.
	 */
	@NonNull
	public final IconTextBinding actionPanel;

	@NonNull
	public final ImageView iconFive;

	@NonNull
	public final ImageView iconFour;

	@NonNull
	public final ImageView iconOne;

	@NonNull
	public final ImageView iconSix;

	@NonNull
	public final ImageView iconThree;

	@NonNull
	public final ImageView iconTwo;

	@NonNull
	public final FrameLayout frameRoot;

	@NonNull
	public final FrameLayout frameThree;

	@NonNull
	public final LinearLayout linearRow;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView pathText;

	@NonNull
	public final TextView sizeText;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final FrameLayout sizeFrame;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView titleText;

	/**
	 * The six ImageView parameters are interleaved with linearRow and frameThree. Their position
	 * in the call, not their names, decides which of iconOne to iconSix each view becomes.
	 */
	public SolleLorBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout frameRoot, @NonNull IconTextBinding actionPanel,
			@NonNull FrameLayout sizeFrame, @NonNull ImageView iconOne,
			@NonNull ImageView iconTwo, @NonNull ImageView iconThree,
			@NonNull ImageView iconFour, @NonNull LinearLayout linearRow,
			@NonNull ImageView iconFive, @NonNull FrameLayout frameThree,
			@NonNull ImageView iconSix, @NonNull Toolbar toolbar, @NonNull TextView titleText,
			@NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView sizeText,
			@NonNull TextView pathText, @NonNull TextView statusText) {
		// Every field is final and set exactly once, in parameter order.
		this.frameRoot = frameRoot;
		this.actionPanel = actionPanel;
		this.sizeFrame = sizeFrame;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.linearRow = linearRow;
		this.iconFive = iconFive;
		this.frameThree = frameThree;
		this.iconSix = iconSix;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.nameText = nameText;
		this.dateText = dateText;
		this.sizeText = sizeText;
		this.pathText = pathText;
		this.statusText = statusText;
	}

}
