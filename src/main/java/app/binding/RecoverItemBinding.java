/*
 * Binds the views of three layouts in one class, with kind recording which constructor ran. Kind 0
 * is a LinearLayout layout with a switch and a toolbar, kind 1 a ConstraintLayout with four
 * VaultItemView tiles, and kind 2 a list row with file location and size texts and preview images.
 * Fields are typed View, ViewGroup or Object so each layout's views fit, and getRoot and the tile
 * getters cast them back. inflate builds only the kind-2 row: it inflates the layout, looks up
 * each child by id, and throws naming the first id it cannot find.
 */
package app.binding;

import binding.IconTextBinding;
import helper.AppHelpers;
import app.helper.MiscUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.photobackup.restore.device.image.contacts.recovery.R;

import net.sollelor.app.ui.widget.VaultItemView;

public final class RecoverItemBinding {

	/**
	 * Casts to ConstraintLayout for kind 1 and to LinearLayout otherwise. Each constructor's root
	 * parameter already has the matching type, so the cast always succeeds and returns rootView
	 * itself.
	 */
	@NonNull
	public final ViewGroup getRoot() {
		return kind == 1 ? (ConstraintLayout) rootView : (LinearLayout) rootView;
	}

	/**
	 * Holds a LinearLayout for kind 0, a TextView for kind 1 and an IconTextBinding for kind 2, so
	 * readers must cast according to kind.
	 */
	public final Object recoverBinding;

	public final ViewGroup rootView;

	public final View deleteButton;

	public final View fileLocationText;

	public final View fileSizeText;

	public final View otherResourceView;

	public final View otherResourceRoot;

	public final View resourceIcon;

	public final View playIcon;

	/**
	 * Within this class, only getRoot reads it.
	 */
	public final int kind;

	public RecoverItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteButton,
			@NonNull LinearLayout recoverLayout,
			@NonNull LinearLayout fileLocationText, @NonNull LinearLayout fileSizeText,
			@NonNull LinearLayout otherResourceView,
			@NonNull SwitchCompat otherResourceRoot,
			@NonNull Toolbar resourceIcon,
			@NonNull ImageView playIcon) {
		kind = 0;
		this.rootView = rootView;
		this.deleteButton = deleteButton;
		this.recoverBinding = recoverLayout;
		this.fileLocationText = fileLocationText;
		this.fileSizeText = fileSizeText;
		this.otherResourceView = otherResourceView;
		this.otherResourceRoot = otherResourceRoot;
		this.resourceIcon = resourceIcon;
		this.playIcon = playIcon;
	}

	/**
	 * Kind 1: otherResourceRoot, playIcon, fileSizeText and otherResourceView hold the four
	 * VaultItemView tiles, which the photo, video, audio and other getters cast back.
	 */
	public RecoverItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout deleteButton,
			@NonNull Toolbar resourceIcon,
			@NonNull TextView recoverBinding,
			@NonNull AppBarLayout fileLocationText,
			@NonNull VaultItemView fileSizeText,
			@NonNull VaultItemView otherResourceView,
			@NonNull VaultItemView otherResourceRoot,
			@NonNull VaultItemView playIcon) {
		kind = 1;
		this.rootView = rootView;
		this.deleteButton = deleteButton;
		this.resourceIcon = resourceIcon;
		this.recoverBinding = recoverBinding;
		this.fileLocationText = fileLocationText;
		this.fileSizeText = fileSizeText;
		this.otherResourceView = otherResourceView;
		this.otherResourceRoot = otherResourceRoot;
		this.playIcon = playIcon;
	}

	public RecoverItemBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton,
			@NonNull IconTextBinding recoverBinding,
			@NonNull TextView fileLocationText, @NonNull TextView fileSizeText,
			@NonNull ImageView playIcon,
			@NonNull ImageView otherResourceView,
			@NonNull FrameLayout otherResourceRoot,
			@NonNull ImageView resourceIcon) {
		kind = 2;
		this.rootView = rootView;
		this.deleteButton = deleteButton;
		this.recoverBinding = recoverBinding;
		this.fileLocationText = fileLocationText;
		this.fileSizeText = fileSizeText;
		this.playIcon = playIcon;
		this.otherResourceView = otherResourceView;
		this.otherResourceRoot = otherResourceRoot;
		this.resourceIcon = resourceIcon;
	}

	// The vault home's four tiles (kind 1), as its list updater reads them
	public VaultItemView getPhotoIcon() {
		// Throws ClassCastException on a kind 0 or kind 2 binding, where otherResourceRoot is a
		// SwitchCompat or a FrameLayout.
		return (VaultItemView) otherResourceRoot;
	}

	public VaultItemView getVideoIcon() {
		// For kinds 0 and 2, playIcon is an ImageView, so this cast throws there as well.
		return (VaultItemView) playIcon;
	}

	public VaultItemView getAudioIcon() {
		return (VaultItemView) fileSizeText;
	}

	public VaultItemView getOtherIcon() {
		return (VaultItemView) otherResourceView;
	}

	@NonNull
	public static RecoverItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with a null parent and attachToRoot set to false, so the root is not attached
		// anywhere and the caller must add it to a parent itself.
		View rootView = inflater.inflate(R.layout.aq, null, false);
		// Each step sets id before its lookup. When a lookup returns null, id still holds the id
		// that failed, and the error message reports it.
		int id;
		id = R.id.btnDelete;
		TextView deleteButton = (TextView) AppHelpers.findChildViewById(R.id.btnDelete,
			rootView);
		// Each lookup runs only if the previous one succeeded. The first null falls out of the
		// nesting to the throw below; for example, a missing fileSize skips icPlay and every later
		// id and reports fileSize.
		if (deleteButton != null) {
			id = R.id.btnRecover;
			View recoverView = AppHelpers.findChildViewById(R.id.btnRecover, rootView);
			if (recoverView != null) {
				// The recover button is an included layout, so it is bound through
				// IconTextBinding.bind rather than stored as a bare view.
				IconTextBinding recoverBinding =
					IconTextBinding.bind(recoverView);
				id = R.id.fileLocation;
				TextView fileLocationText = (TextView) AppHelpers.findChildViewById(R.id.fileLocation, rootView);
				if (fileLocationText != null) {
					id = R.id.fileSize;
					TextView fileSizeText = (TextView) AppHelpers.findChildViewById(R.id.fileSize, rootView);
					if (fileSizeText != null) {
						id = R.id.icPlay;
						ImageView playIcon = (ImageView) AppHelpers.findChildViewById(R.id.icPlay, rootView);
						if (playIcon != null) {
							id = R.id.otherResource;
							ImageView otherResourceView = (ImageView) AppHelpers.findChildViewById(R.id.otherResource,
								rootView);
							if (otherResourceView != null) {
								id = R.id.otherResourceRoot;
								FrameLayout otherResourceRoot = (FrameLayout) AppHelpers.findChildViewById(R.id.otherResourceRoot,
									rootView);
								if (otherResourceRoot != null) {
									id = R.id.resource;
									ImageView resourceIcon = (ImageView) AppHelpers.findChildViewById(R.id.resource,
										rootView);
									if (resourceIcon != null) {
										// Casts the inflated root to LinearLayout, so this
										// layout's root must be one, or a ClassCastException is
										// thrown here.
										return new RecoverItemBinding((LinearLayout) rootView, deleteButton, recoverBinding,
											fileLocationText, fileSizeText, playIcon,
											otherResourceView, otherResourceRoot,
											resourceIcon);
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the remembered numeric id into its full resource name for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		// Throws NullPointerException with the resource name appended to the prefix returned by
		// MiscUtils.xorToString.
		throw new NullPointerException(MiscUtils.xorToString(new byte[]{}, new byte[]{}).concat(missingId));
	}

}
