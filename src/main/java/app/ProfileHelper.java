/*
 * Groups unrelated static helpers: reading the MEID for slot 0, resolving a profile_templates
 * subpath, looking up a notification channel by a fixed ID, and clearing the output color space of
 * decode options.
 */
package app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;

import java.nio.file.Path;

public final class ProfileHelper {
  public static String readMeid(TelephonyManager manager) {
    return manager.getMeid(0);
  }

  public static Path resolveProfileTemplatesPath(Path path) {
    return path.resolve("profile_templates");
  }

  public static NotificationChannel getOfflineNotificationChannel(NotificationManager manager) {
    // Returns null when no channel with this fixed ID exists.
    return manager.getNotificationChannel("offline_notification_channel");
  }

  public static void clearOutColorSpace(BitmapFactory.Options options) {
    // Nulling this output field drops any color space that an earlier decode wrote into it.
    options.outColorSpace = null;
  }
}
