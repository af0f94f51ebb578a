/*
 * Handles the update dialog's confirm button. While AppUpdateHelper is not initialized it runs
 * fallbackAction. Otherwise it either starts Play's immediate in-app update, when no package is
 * configured or the configured one is this app, or it opens the store page of the configured
 * package. The dialog is dismissed unless dismissAfterClick is set, in which case it stays open
 * and AppUpdateHelper is marked initialized.
 */
package app.update

import android.content.DialogInterface
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.ImageLoader
import com.blankj.utilcode.util.AppUtils
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.openStoreLink
import net.sollelor.app.utils.updateLastAdTime

class UpdateConfirmListener(
    @JvmField val fallbackAction: () -> Any?,
    @JvmField val activity: BaseActivity,
    @JvmField val dismissAfterClick: Boolean
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        updateLastAdTime()
        
        if (!AppUpdateHelper.initialized) {
            fallbackAction.invoke()
        } else {
            val config = AppUpdateHelper.config
            // Run the in-app update flow when no target package is set or it is this app,
            // otherwise open the store page of the configured package.
            if (config?.packageName.let { it.isNullOrEmpty() || it == AppUtils.getAppPackageName() }) {
                activity.beforeUpdate()
                updateLastAdTime()
                val manager = ImageLoader.getAppUpdateManager(activity)
                
                val task = manager.appUpdateInfo
                // The flow starts only if an update is available and the immediate type is
                // allowed, and its result returns to the activity with request code 10008.
                // afterUpdate runs after every successful check, while failures go to
                // UpdateCheckListener.
                task.addOnFailureListener(UpdateCheckListener(activity)).addOnSuccessListener(SuccessCallback { info ->
                    if ((info as AppUpdateInfo).updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 10008)
                    }
                    activity.afterUpdate()
                })
            } else {
                // Reaching this branch means config and its packageName are non-null and
                // non-empty, because a null config gives a null name and takes the first branch,
                // so both !! hold.
                openStoreLink(AppUpdateHelper.config!!.packageName!!)
            }
        }
        
        if (!dismissAfterClick) {
            dialog.dismiss()
        } else {
            AppUpdateHelper.initialized = true
        }
    }
}
