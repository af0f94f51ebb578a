/*
 * Decodes android.resource Uris into DrawableResources. handles checks only the scheme, and decode
 * passes the Uri to decodeDrawable, which picks the named package's Context, turns the path into a
 * resource id and loads the drawable with that package's Resources and theme; width and height are
 * ignored.
 */
package app.drawable;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.res.ResourcesCompat;

import java.io.IOException;
import java.util.List;

import app.engine.Resource;
import app.load.Options;
import app.load.ResourceDecoder;

/**
 * Loads the drawable an "android.resource" Uri names: android.resource://package/id or
 * android.resource://package/type/name.
 */
public final class ResourceDrawableDecoder implements ResourceDecoder {

  public final Context context;

  public ResourceDrawableDecoder(Context context) {
    this.context = context;
  }

  @Override
  public boolean handles(Object source, Options options) {
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) source).getScheme());
  }

  @Override
  public Resource decode(Object source, int width, int height, Options options)
      throws IOException {
    return decodeDrawable((Uri) source, options);
  }

  /** Null when the package or the resource does not exist. */
  public Resource decodeDrawable(Uri uri, Options options) throws IOException {
    String packageName = uri.getAuthority();
    Context target = context;
    // Another package needs its own Context so that its resources resolve; an uninstalled package
    // gives null, not an error.
    if (!context.getPackageName().equals(packageName)) {
      try {
        target = context.createPackageContext(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        return null;
      }
    }
    List<String> segments = uri.getPathSegments();
    int id;
    // One segment is a numeric id such as /123, and a non-number throws; zero segments, or three
    // or more, throw too.
    if (segments.size() == 1) {
      try {
        id = Integer.parseInt(segments.get(0));
      } catch (NumberFormatException e) {
        throw new IOException("Bad resource id in " + uri, e);
      }
    } else if (segments.size() == 2) {
      // Two segments are type then name, as /drawable/icon; getIdentifier answers 0 when nothing
      // matches, which becomes null below.
      id = target.getResources().getIdentifier(segments.get(1), segments.get(0), packageName);
    } else {
      throw new IOException("Unrecognized resource uri " + uri);
    }
    if (id == 0) {
      return null;
    }
    Drawable drawable = ResourcesCompat.getDrawable(target.getResources(), id, target.getTheme());
    return drawable == null ? null : new DrawableResource(drawable);
  }
}
