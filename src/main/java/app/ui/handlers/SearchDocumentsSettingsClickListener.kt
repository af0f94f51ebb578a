/*
 * A main-page click chosen by action: 0 opens the search page and 1 the document scan, both
 * through requestStoragePermission. Any other value opens SettingActivity directly and then calls
 * CommonUtils.pushLeft, with no permission request.
 */
package app.ui.handlers

import android.view.View
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.SettingActivity

internal class SearchDocumentsSettingsClickListener(
    private val activity: MainActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.requestStoragePermission(OpenSearchAction(activity))
             }
            1 -> {
                activity.requestStoragePermission(ScanDocumentsAction(activity))
             }
            else -> {
                ActivityUtils.startActivity(SettingActivity::class.java)
                CommonUtils.pushLeft(activity)
             }
        }
    }
}
