/*
 * Settings-screen click handler that picks its action by the id given at construction: id 0 closes
 * the screen, and any other id shows a rating dialog.
 */
package app.ui.handlers

import android.view.View
import app.filedetail.RateDialog
import app.util.CommonUtils
import net.sollelor.app.ui.activity.SettingActivity

class SettingClickListener(private val activity:SettingActivity,private val id:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(id){
            0->{
                activity.finish()
                CommonUtils.pushRight(activity)
            }else->{
                RateDialog(activity).show()
            }
        }
    }
}
