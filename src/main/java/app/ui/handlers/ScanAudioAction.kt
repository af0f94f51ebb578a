/*
 * Starts ScanFileActivity from the main page with one string extra, through ActivityUtils, then
 * calls CommonUtils.pushLeft. AudioRecycleBinClickListener hands it to requestStoragePermission
 * for index 0.
 */
package app.ui.handlers

import app.helper.MiscUtils
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import app.util.CommonUtils

class ScanAudioAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ScanFileActivity::class.java)
        intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        ActivityUtils.startActivity(intent)
        CommonUtils.pushLeft(activity)
    }
}
