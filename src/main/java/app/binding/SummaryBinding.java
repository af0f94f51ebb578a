/*
 * Holds a row's seven views and exposes them through getters named after their layout ids. The
 * constructor stores them by position: the three TextViews go to iconOne, titleText and labelText,
 * the next two images to iconTwo and iconThree, the frame to frameLayout and the last image to
 * iconFour.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SummaryBinding {

	public final TextView iconOne;

	public final ImageView iconTwo;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final ImageView iconThree;

	@NonNull
	public final TextView labelText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconFour;

	public SummaryBinding(@NonNull TextView str, @NonNull TextView text,
			@NonNull TextView icon,
			@NonNull ImageView tvTag, @NonNull ImageView tvChecked,
			@NonNull FrameLayout vFlag,
			@NonNull ImageView image) {
		iconOne = str;
		titleText = text;
		labelText = icon;
		iconTwo = tvTag;
		iconThree = tvChecked;
		frameLayout = vFlag;
		this.iconFour = image;
	}

	// The row's views under their ids in R.layout.b0
	public TextView getDeleteTime() {
		return iconOne;
	}

	public TextView getFileName() {
		return titleText;
	}

	public TextView getFileSize() {
		return labelText;
	}

	public ImageView getIcPlay() {
		// getIcPlay and getOtherResource return the images the constructor received as tvTag and
		// tvChecked.
		return iconTwo;
	}

	public ImageView getOtherResource() {
		return iconThree;
	}

	public FrameLayout getOtherResourceRoot() {
		return frameLayout;
	}

	public ImageView getResource() {
		return iconFour;
	}

}
