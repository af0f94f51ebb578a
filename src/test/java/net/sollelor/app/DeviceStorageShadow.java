package net.sollelor.app;

import android.os.Environment;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's external storage laid out as on a device: an app's cache folder is
 * Android/data/&lt;package&gt;/cache under the storage root, made with its parents whenever it is
 * asked for. (Robolectric puts it straight under the root and makes it only when the root is
 * there, so an app that clears its own data folder would clear the whole storage.)
 * Whether the app manages all files is asked of the storage root as on a device (its app op, else
 * its permission); Robolectric's Environment has no external dirs for the no-argument form
 * (robolectric/robolectric#7300).
 * Set for every test in robolectric.properties.
 */
@Implements(Environment.class)
public class DeviceStorageShadow extends ShadowEnvironment {
    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        Path dir = Environment.getExternalStorageDirectory().toPath()
                .resolve("Android").resolve("data").resolve(packageName).resolve("cache");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new File[] {dir.toFile()};
    }

    @Implementation(minSdk = 30)
    protected static boolean isExternalStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }
}
