// Plain stand-in for the Vungle SDK's asset cache: the folder under the app's cache dir; caches nothing.
package cache;

import android.content.Context;
import java.io.File;

public class Cache {
    public final File dir;

    public Cache(Context context) {
        dir = new File(context.getCacheDir(), "ads");
    }
}
