/*
 * A main-page click chosen by type: 0 hands ScanPhotoAction to requestStoragePermission, and any
 * other type hands it MainToRecentAction, so both entries go through the storage permission
 * request.
 */
package app.ui.handlers

import android.view.View
import net.sollelor.app.ui.activity.MainActivity

/**
 * 主界面的点击事件类
 */
class PhotoRecentClickListener(
    val activity: MainActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            // 扫描文件
            0 -> {
                activity.requestStoragePermission( ScanPhotoAction(activity))
            }
            // 最近文件
            else -> {
                activity.requestStoragePermission(MainToRecentAction(activity))
            }
        }
    }

}
