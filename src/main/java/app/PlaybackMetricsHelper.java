/*
 * Records the count of dropped video frames on a playback metrics builder.
 */
package app;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
  public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int frames) {
    builder.setVideoFramesDropped(frames);
  }
}
