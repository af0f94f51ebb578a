/*
 * Holds a detail screen's 25 views as public final fields: a root ConstraintLayout with top,
 * bottom and inner layouts, a frame container, six checkboxes, four images, a card, an edit text,
 * a progress bar, a RecyclerView, a TagGroup, a toolbar, three text views and a divider. The
 * single constructor copies each argument to the field of the same name. Nothing is looked up or
 * checked here, so callers must pass every view in the declared parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.sollelor.app.ui.widget.TagGroup;

public final class ItemDetailBinding {

	@NonNull
	public final ConstraintLayout bottomLayout;

	/**
	 * The six checkboxes are separate fields rather than an array, so code that picks one by
	 * number must map that number to a field itself.
	 */
	@NonNull
	public final AppCompatCheckBox checkBoxFive;

	@NonNull
	public final AppCompatCheckBox checkBoxFour;

	@NonNull
	public final AppCompatCheckBox checkBoxOne;

	@NonNull
	public final AppCompatCheckBox checkBoxSix;

	@NonNull
	public final AppCompatCheckBox checkBoxThree;

	@NonNull
	public final AppCompatCheckBox checkBoxTwo;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final FrameLayout frameContainer;

	@NonNull
	public final View divider;

	@NonNull
	public final EditText editText;

	@NonNull
	public final ConstraintLayout innerLayout;

	@NonNull
	public final ImageView imageFirst;

	@NonNull
	public final ImageView imageFourth;

	@NonNull
	public final ImageView imageSecond;

	@NonNull
	public final ImageView imageThird;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TagGroup tagGroup;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final ConstraintLayout topLayout;

	/**
	 * The parameter order mixes kinds. checkBoxFive and checkBoxSix come after innerLayout, and
	 * the four images are split by cardView and editText. Swapping two arguments of the same type
	 * still compiles but binds the wrong views.
	 */
	public ItemDetailBinding(@NonNull ConstraintLayout rootLayout,
			@NonNull FrameLayout frameContainer, @NonNull AppCompatCheckBox checkBoxOne,
			@NonNull AppCompatCheckBox checkBoxTwo, @NonNull AppCompatCheckBox checkBoxThree,
			@NonNull AppCompatCheckBox checkBoxFour, @NonNull ConstraintLayout innerLayout,
			@NonNull AppCompatCheckBox checkBoxFive, @NonNull AppCompatCheckBox checkBoxSix,
			@NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
			@NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
			@NonNull CardView cardView, @NonNull EditText editText, @NonNull ImageView imageThird,
			@NonNull ImageView imageFourth, @NonNull ProgressBar progressBar,
			@NonNull RecyclerView recyclerView, @NonNull TextView titleText,
			@NonNull TagGroup tagGroup, @NonNull Toolbar toolbar,
			@NonNull TextView subtitleText, @NonNull TextView captionText,
			@NonNull View divider) {
		// Assignments follow parameter order, not field order. Every field is final, so each must
		// be set exactly once in this constructor.
		this.rootLayout = rootLayout;
		this.frameContainer = frameContainer;
		this.checkBoxOne = checkBoxOne;
		this.checkBoxTwo = checkBoxTwo;
		this.checkBoxThree = checkBoxThree;
		this.checkBoxFour = checkBoxFour;
		this.innerLayout = innerLayout;
		this.checkBoxFive = checkBoxFive;
		this.checkBoxSix = checkBoxSix;
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.imageFirst = imageFirst;
		this.imageSecond = imageSecond;
		this.cardView = cardView;
		this.editText = editText;
		this.imageThird = imageThird;
		this.imageFourth = imageFourth;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.tagGroup = tagGroup;
		this.toolbar = toolbar;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.divider = divider;
	}

}
