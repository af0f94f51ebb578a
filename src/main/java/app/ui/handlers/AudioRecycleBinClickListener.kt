/*
 * A click on a main-page entry, chosen by index: 0 hands ScanAudioAction to
 * requestStoragePermission, while every other index opens RecycleBinActivity at once, with no
 * permission request, and then calls CommonUtils.pushLeft on the main page.
 */
package app.ui.handlers

import android.view.View
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.RecycleBinActivity

class AudioRecycleBinClickListener(
    val activity: MainActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.requestStoragePermission(ScanAudioAction(activity))
            }

            else -> {
                ActivityUtils.startActivity(RecycleBinActivity::class.java)
                CommonUtils.pushLeft(activity)
            }
        }
    }
}
