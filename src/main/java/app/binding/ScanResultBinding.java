/*
 * Holds a scan results screen's views as public final fields: a result RecyclerView with filter,
 * list and footer layouts, a select-all checkbox, loading and empty Lottie animations, a progress
 * bar, count, title and summary texts, a chip scroller and a toolbar. The constructor copies each
 * argument to the field of the same name.
 */
package app.binding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ScanResultBinding {

	@NonNull
	public final HorizontalScrollView chipScroll;

	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final LinearLayout filterLayout;

	@NonNull
	public final AppCompatCheckBox selectAllBox;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final LottieAnimationView emptyAnimation;

	@NonNull
	public final LinearLayout listLayout;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final RecyclerView resultList;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView summaryText;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Several parameters share a type: three LinearLayouts, two Lottie views and three TextViews.
	 * Argument order alone decides which field each of these views lands in.
	 */
	public ScanResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
			@NonNull TextView titleText, @NonNull TextView summaryText,
			@NonNull LinearLayout listLayout, @NonNull LottieAnimationView emptyAnimation,
			@NonNull LottieAnimationView loadingAnimation,
			@NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar,
			@NonNull LinearLayout filterLayout, @NonNull RecyclerView resultList,
			@NonNull AppCompatCheckBox selectAllBox,
			@NonNull TextView countText, @NonNull HorizontalScrollView chipScroll,
			@NonNull Toolbar toolbar) {
		// Every field is final and assigned once here, and nothing is null-checked; the @NonNull
		// marks only tell callers to pass views they have already found.
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.summaryText = summaryText;
		this.listLayout = listLayout;
		this.emptyAnimation = emptyAnimation;
		this.loadingAnimation = loadingAnimation;
		this.footerLayout = footerLayout;
		this.progressBar = progressBar;
		this.filterLayout = filterLayout;
		this.resultList = resultList;
		this.selectAllBox = selectAllBox;
		this.countText = countText;
		this.chipScroll = chipScroll;
		this.toolbar = toolbar;
	}

}
