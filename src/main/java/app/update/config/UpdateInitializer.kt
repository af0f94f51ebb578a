package app.update.config

import app.helper.MiscUtils
import com.airbnb.lottie.break__2
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.try__2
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
        val remoteConfig = try__2.volatile__3()
        Tasks.call(
            remoteConfig.executor,
            break__2(1, remoteConfig, checkedChangeListener)
        )
    }
}
