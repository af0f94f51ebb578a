/*
 * Holds a progress row's three views: the RelativeLayout container, a LinearLayout of content and
 * a ProgressBar. The constructor sets them once from views the caller has already found.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class ProgressRowBinding {

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RelativeLayout container;

	public ProgressRowBinding(@NonNull RelativeLayout container,
			@NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar) {
		this.container = container;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
	}

}
