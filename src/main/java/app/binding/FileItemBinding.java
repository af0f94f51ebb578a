/*
 * Binds a file list row. bind looks up each child view by id under the given root in a fixed order
 * and builds a FileItemBinding from eight of them. A labeled block gives every lookup one shared
 * failure path, where the id of the first missing view becomes the exception message.
 */
package app.binding;

import helper.AppHelpers;
import app.helper.MiscUtils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.photobackup.restore.device.image.contacts.recovery.R;

public final class FileItemBinding {
  public final TextView fileName;

  public final TextView fileSize;

  public final ImageView icPlay;

  public final View line;

  public final ImageView otherResource;

  public final FrameLayout otherResourceRoot;

  public final TextView recoverTime;

  public final ImageView resource;

  public FileItemBinding(final TextView fileName, final TextView fileSize,
      final ImageView icPlay, final View line,
      final ImageView otherResource, final FrameLayout otherResourceRoot,
      final TextView recoverTime, final ImageView resource) {
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icPlay = icPlay;
    this.line = line;
    this.otherResource = otherResource;
    this.otherResourceRoot = otherResourceRoot;
    this.recoverTime = recoverTime;
    this.resource = resource;
  }

  /**
   * Throws NullPointerException when any of the ten looked-up views is missing. Views are found
   * through AppHelpers.findChildViewById and cast to the type the row expects.
   */
  public static FileItemBinding bind(final View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Each null result breaks out of this block with id still set, so reaching the return means
    // every lookup succeeded. For example, if fileName is found but fileSize is not, id is
    // R.id.fileSize and the message names that resource.
    missingId: {
      id = R.id.fileName;
      final TextView fileName = (TextView) AppHelpers.findChildViewById(id, rootView);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      final TextView fileSize = (TextView) AppHelpers.findChildViewById(id, rootView);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icPlay;
      final ImageView icPlay = (ImageView) AppHelpers.findChildViewById(id, rootView);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.line;
      final View line = AppHelpers.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.otherResource;
      final ImageView otherResource = (ImageView) AppHelpers.findChildViewById(id, rootView);
      if (otherResource == null) {
        break missingId;
      }

      id = R.id.otherResourceRoot;
      final FrameLayout otherResourceRoot = (FrameLayout) AppHelpers.findChildViewById(id, rootView);
      if (otherResourceRoot == null) {
        break missingId;
      }

      id = R.id.recoverTime;
      final TextView recoverTime = (TextView) AppHelpers.findChildViewById(id, rootView);
      if (recoverTime == null) {
        break missingId;
      }

      id = R.id.resource;
      final ImageView resource = (ImageView) AppHelpers.findChildViewById(id, rootView);
      if (resource == null) {
        break missingId;
      }

      // v1 and v2 are checked like the others, so a row without them fails to bind.
      id = R.id.v1;
      final CardView v1 = (CardView) AppHelpers.findChildViewById(id, rootView);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      final LinearLayout v2 = (LinearLayout) AppHelpers.findChildViewById(id, rootView);
      if (v2 == null) {
        break missingId;
      }

      final LinearLayout rootLayout = (LinearLayout) rootView;
      return new FileItemBinding(fileName, fileSize, icPlay, line, otherResource, otherResourceRoot, recoverTime, resource);
    }
    // getResourceName turns the recorded id into its resource name, which is appended to the
    // MiscUtils.xorToString result to form the message.
    final String resourceName = rootView.getResources().getResourceName(id);
    final String missingId = MiscUtils.xorToString(new byte[]{}, new byte[]{}).concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
