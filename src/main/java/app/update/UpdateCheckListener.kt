/*
 * Handles the outcome of a Remote Config fetch. On success it reads the JSON string stored under
 * AppUpdateHelper.TAG and parses it into an UpdateConfig. It stores the result in
 * AppUpdateHelper.config and starts checkForUpdate only when buildNumber passes a threshold. On
 * failure it opens this app's store page and notifies the activity.
 */
package app.update

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.openStoreLink

internal class UpdateCheckListener(private val activity: BaseActivity) :
    OnCompleteListener<Boolean>,
    OnFailureListener {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val configJson = FirebaseRemoteConfig.getInstance().getString(AppUpdateHelper.TAG)

            if (configJson.isNotEmpty()) {
                try {
                    val versionInfo = GsonUtils.fromJson(
                        configJson,
                        AppUpdateHelper.UpdateConfig::class.java
                    )
                    AppUpdateHelper.config = versionInfo
                    // A missing buildNumber counts as 0 and never passes, yet the parsed config
                    // has already been stored. Parse errors are swallowed by the catch below.
                    if (versionInfo != null && (versionInfo.buildNumber ?: 0) > 23041701) {
                        AppUpdateHelper.checkForUpdate(activity, versionInfo)
                    }
                } catch (_: Throwable) {
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        val packageName = AppUtils.getAppPackageName()
        openStoreLink(packageName)
        activity.onUpdateCheckFailed()
    }

}
