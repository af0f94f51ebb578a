/*
 * Holds the views of the protection period dialog and builds them from R.layout.dialog_period. The
 * inflate method inflates the layout and then looks up four children by id in a fixed order. The
 * first child that is missing stops the search, and a NullPointerException carries that child's
 * resource name.
 */
package app.views;

import helper.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.helper.MiscUtils;
import com.photobackup.restore.device.image.contacts.recovery.R;

// The protection period dialog (R.layout.dialog_period): the days, one less, one more, save.
public final class DialogPeriodBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final TextView dayReduce;

	@NonNull
	public final TextView periodDay;

	@NonNull
	public final TextView dayAdd;

	@NonNull
	public final TextView savePeiZhi;

	public DialogPeriodBinding(@NonNull LinearLayout root, @NonNull TextView dayReduce,
			@NonNull TextView periodDay, @NonNull TextView dayAdd, @NonNull TextView savePeiZhi) {
		this.root = root;
		this.dayReduce = dayReduce;
		this.periodDay = periodDay;
		this.dayAdd = dayAdd;
		this.savePeiZhi = savePeiZhi;
	}

	@NonNull
	public static DialogPeriodBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach set to false returns the root unattached, so the caller
		// decides where it goes.
		View rootView = inflater.inflate(R.layout.dialog_period, null, false);
		// The id variable always holds the id being looked up. After a failed lookup it names the
		// missing view: if periodDay is absent, id is still R.id.periodDay when control falls
		// through.
		int id = R.id.dayReduce;
		// The findChildViewById method searches only below the root, so the root itself can never
		// match an id.
		TextView dayReduce = (TextView) AppHelpers.findChildViewById(id, rootView);
		if (dayReduce != null) {
			id = R.id.periodDay;
			TextView periodDay = (TextView) AppHelpers.findChildViewById(id, rootView);
			if (periodDay != null) {
				id = R.id.dayAdd;
				TextView dayAdd = (TextView) AppHelpers.findChildViewById(id, rootView);
				if (dayAdd != null) {
					id = R.id.savePeiZhi;
					TextView savePeiZhi = (TextView) AppHelpers.findChildViewById(id, rootView);
					if (savePeiZhi != null) {
						// The cast needs the layout's root to be a LinearLayout.
						return new DialogPeriodBinding((LinearLayout) rootView, dayReduce, periodDay, dayAdd,
							savePeiZhi);
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(MiscUtils.xorToString(new byte[]{}, new byte[]{}).concat(missingId));
	}
}
