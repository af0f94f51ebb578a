/*
 * On first access, builds CheckedChangeListener options with a timeout of 10L and schedules a
 * ConfigSettingsTask on Firebase Remote Config's executor, the same setup AppUpdateHelper's init
 * performs.
 */
package app.update.config

import app.helper.MiscUtils
import com.google.firebase.remoteconfig.ConfigSettingsTask
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.CheckedChangeListener

internal object UpdateInitializer {
    val TAG: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    init {
        val checkedChangeListener = CheckedChangeListener(
            CheckedChangeListener.Options().apply {
                prepare()
                timeout = 10L
            }
        )

        // Applies the settings on the config's own executor
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Tasks.call returns at once, so init does not wait for the settings task.
        Tasks.call(
            remoteConfig.executor,
            ConfigSettingsTask(1, remoteConfig, checkedChangeListener)
        )
    }
}
