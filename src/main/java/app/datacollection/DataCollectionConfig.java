/*
 * Decides once, in the constructor, whether data collection is enabled for one app id, and keeps
 * the Storage it was given. A value stored in the per-app-id preferences is used first. Without
 * one, the flag comes from the manifest meta-data. If neither holds the key, collection counts as
 * enabled.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.callback.Storage;
import compat.ContextHelper;

public final class DataCollectionConfig {
    /**
     * The same key is read from the preferences file and from the manifest meta-data bundle.
     */
    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public final Storage storage;

    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(
            Context applicationContext,
            String appId,
            Storage storage) {
        Context appContext = ContextHelper.Wrapper.wrap(applicationContext);
        // The file name ends with the app id, so each app id keeps its own stored flag; mode 0 is
        // MODE_PRIVATE.
        SharedPreferences preferences =
                appContext.getSharedPreferences("com.google.firebase.common.prefs:" + appId, 0);

        this.storage = storage;

        // A stored preference wins over the manifest meta-data flag
        if (preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            // The default of true is never used here, because the key's presence was already
            // checked.
            this.dataCollectionEnabled = preferences.getBoolean(
                    DATA_COLLECTION_DEFAULT_ENABLED, true);
        } else {
            this.dataCollectionEnabled = isManifestFlagEnabled(appContext);
        }
    }

    /**
     * Returns true when the package manager or the application info is null, the meta-data is
     * absent, the key is missing or the package name is not found; otherwise it returns the stored
     * boolean.
     */
    private boolean isManifestFlagEnabled(Context applicationContext) {
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    if (applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Do nothing
        }
        return true;
    }
}
