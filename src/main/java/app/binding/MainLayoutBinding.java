/*
 * Holds the views of the main screen layout, set once by the constructor and never reassigned.
 * There is one ConstraintLayout per scan category (photo, video, audio, documents, zip), each with
 * a matching state TextView. It also holds tiles for the file vault, recycle bin, recent items and
 * search, the quit and settings icons, a banner ad FrameLayout, and topFrame as the root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainLayoutBinding {
  public final FrameLayout bannerAdContainer;

  public final ConstraintLayout scanZip;

  public final ConstraintLayout scanVideo;

  public final ConstraintLayout scanAudio;

  public final ConstraintLayout scanPhoto;

  public final ConstraintLayout scanDocuments;

  public final TextView tvVideoState;

  public final TextView tvZipState;

  public final ConstraintLayout fileVault;

  public final ConstraintLayout btnRecycleBin;

  public final ConstraintLayout btnRecent;

  public final ImageView ivQuit;

  public final ImageView ivSettings;

  public final ConstraintLayout clSearch;

  public final TextView tvDocState;

  public final FrameLayout topFrame;

  public final TextView tvAudioState;

  public final TextView tvPhotoState;

  /**
   * topFrame comes first as the root, and the remaining parameters follow the alphabetical order
   * of their names rather than the field order, so positional callers must follow this list. Every
   * argument is stored.
   */
  public MainLayoutBinding(final FrameLayout topFrame,
      final FrameLayout bannerAdContainer, final ConstraintLayout btnRecent,
      final ConstraintLayout btnRecycleBin, final ConstraintLayout clSearch,
      final ConstraintLayout fileVault, final ImageView ivQuit,
      final ImageView ivSettings, final ConstraintLayout scanAudio,
      final ConstraintLayout scanDocuments, final ConstraintLayout scanPhoto,
      final ConstraintLayout scanVideo, final ConstraintLayout scanZip,
      final TextView tvAudioState, final TextView tvDocState,
      final TextView tvPhotoState, final TextView tvVideoState,
      final TextView tvZipState) {
    this.bannerAdContainer = bannerAdContainer;
    this.scanZip = scanZip;
    this.scanVideo = scanVideo;
    this.scanAudio = scanAudio;
    this.scanPhoto = scanPhoto;
    this.scanDocuments = scanDocuments;
    this.tvVideoState = tvVideoState;
    this.tvZipState = tvZipState;
    this.fileVault = fileVault;
    this.btnRecycleBin = btnRecycleBin;
    this.btnRecent = btnRecent;
    this.ivQuit = ivQuit;
    this.ivSettings = ivSettings;
    this.clSearch = clSearch;
    this.tvDocState = tvDocState;
    this.topFrame = topFrame;
    this.tvAudioState = tvAudioState;
    this.tvPhotoState = tvPhotoState;
  }
}
