/*
 * Checks how DataCollectionConfig settles dataCollectionEnabled for a Firebase app id. A boolean
 * stored in that id's shared preferences in device-protected storage wins. Failing that, the
 * manifest meta-data flag decides, and with neither present the result is true.
 */
package app.datacollection

import android.app.Application
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataCollectionConfigTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val key = "firebase_data_collection_default_enabled"

    private fun manifestFlag(enabled: Boolean) {
        // Robolectric's mutable package info lets the test replace the application's meta-data
        // bundle, where the manifest flag is looked up.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putBoolean(key, enabled) }
    }

    private fun storedFlag(appId: String, enabled: Boolean) {
        // The preferences file name carries the app id, so a value stored for one id leaves every
        // other id on the manifest setting.
        ContextCompat.createDeviceProtectedStorageContext(app)!!
            .getSharedPreferences("com.google.firebase.common.prefs:$appId", 0)
            .edit().putBoolean(key, enabled).commit()
    }

    @Test
    fun theStoredSettingWinsOverTheManifest() {
        manifestFlag(true)
        storedFlag("app-1", false)

        assertFalse(DataCollectionConfig(app, "app-1", null).dataCollectionEnabled)
        // Each app id keeps its own setting
        assertTrue(DataCollectionConfig(app, "app-2", null).dataCollectionEnabled)
    }

    @Test
    fun withoutAStoredSettingTheManifestDecidesAndItsAbsenceMeansEnabled() {
        assertTrue(DataCollectionConfig(app, "app-1", null).dataCollectionEnabled)
        manifestFlag(false)
        assertFalse(DataCollectionConfig(app, "app-1", null).dataCollectionEnabled)
    }
}
