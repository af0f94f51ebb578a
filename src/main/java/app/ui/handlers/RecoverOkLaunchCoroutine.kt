/*
 * Hands one recovered file to the result screen: the shared scan cache is replaced with a one-item
 * list holding the bean, then after a 100 ms pause RecoverOkActivity starts with a slide
 * transition and the recover screen closes.
 */
package app.ui.handlers

import android.content.Intent
import app.helper.MiscUtils
import app.scan.ScanFileCache
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverOkLaunchCoroutine(private val bean: ScanFileBean, private val activity: RecoverActivity) {
    suspend fun run() {
        val oldItems: MutableList<ScanFileBean> = ScanFileCache.items
        val singleList: MutableList<ScanFileBean> = ArrayList<ScanFileBean>()
        singleList.add(bean)
        ScanFileCache.replaceItems(singleList)
        val intent = Intent(activity, RecoverOkActivity::class.java)
        intent.putExtra(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        kotlinx.coroutines.delay(100)
        ActivityUtils.startActivity(intent)
        CommonUtils.pushLeft(activity)
        // Finishing comes last, after the next screen has been launched.
        activity.finish()
    }
}
