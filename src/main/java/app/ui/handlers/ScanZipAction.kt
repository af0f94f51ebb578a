/*
 * Starts ScanFileActivity through ActivityUtils with one string extra and calls
 * CommonUtils.pushLeft on the main page. QuitZipClickListener runs it through
 * requestStoragePermission for every action other than 0.
 */
package app.ui.handlers

import android.content.Intent
import app.helper.MiscUtils
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.ui.activity.MainActivity
import net.sollelor.app.ui.activity.ScanFileActivity

class ScanZipAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, ScanFileActivity::class.java)
        intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        ActivityUtils.startActivity(intent)
        CommonUtils.pushLeft(activity)
    }
}
