package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Binding of one row of the archive viewer (R.layout.b7: cb, fileIc, fileName, fileSize); not
 * {@code app.binding.FileItemBinding}, which binds the recovered-file rows.
 */
public final class ArchiveItemBinding {

	@NonNull
	public final AppCompatCheckBox checkBox;

	@NonNull
	public final ImageView fileIcon;

	@NonNull
	public final TextView fileName;

	@NonNull
	public final TextView fileSize;

	public ArchiveItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
			@NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize) {
		this.checkBox = checkBox;
		this.fileIcon = fileIcon;
		this.fileName = fileName;
		this.fileSize = fileSize;
	}

}
