/*
 * Shows the update dialog when the in-app update info request fails; confirming opens this app's
 * store page, and exclusive only picks the message and is passed on to the dialog listeners.
 */
package app.update

import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.openStoreLink

internal class UpdateFailureListener(private val activity: BaseActivity,
                                     private val exclusive: Boolean) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // 显示更新提示对话框
        AppUpdateHelper.showUpdateDialog({
            // 获取应用程序的包名
            val packageName = AppUtils.getAppPackageName()
            // 打开应用程序的商店链接
            openStoreLink(packageName)
        }, activity, exclusive)
    }
}
