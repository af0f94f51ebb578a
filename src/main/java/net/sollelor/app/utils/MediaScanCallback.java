/*
 * Implements the media scanner completion callback with an empty body, so completed scans trigger
 * no follow-up.
 */
package net.sollelor.app.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCallback
implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCallback() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
