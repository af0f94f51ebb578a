/*
 * A main-page click chosen by type: 0 hands ScanVideoAction to requestStoragePermission, and any
 * other type hands it MainToVaultAction, so both entries go through the main page's storage
 * permission request.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.MainActivity

class VideoVaultClickListener(
    private val activity: MainActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.requestStoragePermission(
                    ScanVideoAction(activity)
                )
            }
            else -> {
                activity.requestStoragePermission(
                    MainToVaultAction(activity)
                )
            }
        }
    }
}
