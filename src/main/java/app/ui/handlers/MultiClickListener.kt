/*
 * Runs one screen-specific action per click, chosen by the id fixed at construction. The stored
 * object is cast to the class that id expects, so pairing an id with any other type throws
 * ClassCastException when the click arrives. Ids 0 to 6 each have their own branch, and any other
 * id falls to the unzip screen's close path. The clicked view is never read.
 */
package app.ui.handlers

import helper.CommonHelpers
import android.view.View
import com.photobackup.restore.device.image.contacts.recovery.R
import app.filedetail.AlertDialogView
import app.filedetail.FileDetailDialog
import app.util.CommonUtils
import app.vault.VaultFilePreviewFragment
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.WebActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.openFile

class MultiClickListener(private val activity: View.OnCreateContextMenuListener,private val id:Int):View.OnClickListener{
    override fun onClick(v:View?){
        when(id){
            0->{
                (activity as ScanFileActivity).handleBack()
            }
            1->{
                val localActivity=activity as SettingActivity
                WebActivity.start(localActivity,localActivity.getString(R.string.t),localActivity.getString(R.string.s))
            }
            2->{
                val localActivity=activity as WebActivity
                localActivity.finish()
                CommonUtils.pushRight(localActivity)
            }
            3->{
                with(activity as VaultFilePreviewFragment){
                    // Ignore clicks that come within a second of the last handled one
                    val currentTimeMillis=System.currentTimeMillis()
                    // lastClickTime lives on CommonHelpers, not on this listener, so it outlasts
                    // the instance; e.g. last 5000, now 5800 gives 800 < 1000 and the click is
                    // dropped.
                    if (currentTimeMillis - CommonHelpers.lastClickTime < 1000L){
                        return
                    }
                    // Stamped only after the check passes, so dropped clicks don't extend the
                    // one-second window.
                    CommonHelpers.lastClickTime=currentTimeMillis
                    // requireContext throws if the fragment is not attached when the click
                    // arrives.
                    with(requireContext()){
                        openFile(this,file.recoverPath,file.extension)
                    }
                }
                
            }
            4->{
                val localActivity=activity as VaultMainActivity
                localActivity.openVaultList(3)
            }
            5->{
                val localActivity=activity as AlertDialogView
                localActivity.dismiss()
            }
            6->{
                with(activity as FileDetailDialog){
                    with(context) {
                        openFile(this, file.extension, file.recoverPath)
                    }
                }
            }else->{
                val localActivity=activity as UnZipActivity
                with(localActivity.binding){
                    // While the filter layout is visible, the click is consumed without closing
                    // the screen.
                    if (filterLayout.visibility == View.VISIBLE) return
                }
                localActivity.finish()
                CommonUtils.pushRight(localActivity)
            }
        }
    }
}
