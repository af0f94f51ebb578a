/*
 * Static forwarders that each set one value on a caller-supplied builder: media duration and
 * stream source on a playback metrics builder, and a link URI on a content info builder.
 */
package app;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

public final class BuilderSetters {
  public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long duration) {
    builder.setMediaDurationMillis(duration);
  }

  public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
    builder.setStreamSource(source);
  }

  public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }
}
