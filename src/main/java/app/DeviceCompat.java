/*
 * Static wrappers for device and view calls: reading the IMEI, resolving a report_definitions
 * subpath, registering a broadcast receiver, setting a preferred decode color space and setting
 * autofill importance. Each method makes one call on its arguments and keeps no state.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.telephony.TelephonyManager;
import android.view.View;

import java.nio.file.Path;

public final class DeviceCompat {
  public static String readImei(TelephonyManager manager) {
    // The slot index is fixed at 0, so only that slot is queried.
    return manager.getImei(0);
  }

  public static Path resolveReportDefinitionsPath(Path path) {
    return path.resolve("report_definitions");
  }

  public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
      IntentFilter filter) {
    // The literal 4 is always passed as the flags argument, so every receiver registered here gets
    // the same flags. The returned Intent comes straight from the platform and may be null.
    return context.registerReceiver(receiver, filter, 4);
  }

  public static void setPreferredColorSpace(BitmapFactory.Options options,
      ColorSpace inPreferredColorSpace) {
    // The decoder reads this field during a decode, so set it before the options are passed to a
    // decode call.
    options.inPreferredColorSpace = inPreferredColorSpace;
  }

  public static void setImportantForAutofill(int mode, View view) {
    view.setImportantForAutofill(mode);
  }
}
