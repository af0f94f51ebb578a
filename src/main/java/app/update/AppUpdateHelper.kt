/*
 * Decides how to offer an app update from a remote-config UpdateConfig and shows the prompt.
 * checkForUpdate uses the Play in-app update manager when the config names no package or this
 * app's own package. Otherwise it prompts to open the store page of the named package. Every
 * prompt goes through showUpdateDialog, whose confirm listener runs the supplied action. The
 * object's init runs on first access and schedules a ConfigSettingsTask on the Remote Config
 * executor; config keeps the last UpdateConfig parsed by UpdateCheckListener.
 */
package app.update

import android.content.Context
import app.ImageLoader
import app.filedetail.DialogHolder
import app.helper.MiscUtils
import com.google.firebase.remoteconfig.ConfigSettingsTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.photobackup.restore.device.image.contacts.recovery.R
import config.CheckedChangeListener
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.openStoreLink

internal object AppUpdateHelper {

    fun checkForUpdate(activity: BaseActivity, updateConfig: UpdateConfig) {
        val buildNumber: Int? = updateConfig.versionCode
        val versionCode = buildNumber ?: 0
        // A null versionCode counts as 0, so only an explicit 1 sets isexclusive. That flag picks
        // the dialog message and is passed to both dialog listeners.
        val isexclusive = versionCode == 1

        val packageName = updateConfig.packageName
        if (packageName.isNullOrEmpty() || packageName == AppUtils.getAppPackageName()) {

            val appUpdateManager = ImageLoader.getAppUpdateManager(activity)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // If fetching update info fails, UpdateFailureListener still shows the dialog,
            // pointing at this app's own store page.
            appUpdateInfoTask.addOnFailureListener(
                UpdateFailureListener(
                    activity, isexclusive
                )
            ).addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // No dialog appears when no update is available or an immediate update is not
                    // allowed.
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        showUpdateDialog(
                            {
                                // 10008 is the request code the activity gets back with the update
                                // flow's result.
                                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 10008)
                            },
                            activity, isexclusive
                        )
                    }
                }
            }
        } else {
            showUpdateDialog(
                {
                    openStoreLink(packageName)
                },
                activity, isexclusive
            )
        }
    }

    internal fun showUpdateDialog(block: () -> Unit, activity: BaseActivity, isexclusive: Boolean) {
        // This runs from async task callbacks, so the dialog is skipped once the activity is no
        // longer alive.
        if (ActivityUtils.isActivityAlive(activity)) {
            val context: Context = activity
            val message = context.getString(if (isexclusive) R.string.b0 else R.string.ei)
            val string = context.getString(R.string.jc)
            val button = context.getString(R.string.jb)
            val dialogHolder = DialogHolder(
                activity, string, null,
                button, message,
                UpdateConfirmListener(block, activity, isexclusive),
                DialogDismissListener(isexclusive)
            )
            dialogHolder.show()
        }
    }

    /**
     * Written on every successful parse in UpdateCheckListener, even when no update check follows.
     */
    internal var config: UpdateConfig? = null

    val TAG: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

    var initialized = false

    init {
        val checkedChangeListener = CheckedChangeListener(
            CheckedChangeListener.Options().apply {
                prepare()
                timeout = 10L
            }
        )

        // Applies the settings on the config's own executor
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        Tasks.call(
            remoteConfig.executor,
            ConfigSettingsTask(1, remoteConfig, checkedChangeListener)
        )
    }

    data class UpdateConfig(
        val versionCode: Int? = null,
        val buildNumber: Int? = null,
        val packageName: String? = null
    )

}
