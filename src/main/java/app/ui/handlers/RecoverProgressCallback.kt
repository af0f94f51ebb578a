/*
 * Progress callback that shows recovery progress as "index/total" in the detail text, where total
 * is the list size; index 3 of 10 shows "3/10".
 */
package app.ui.handlers

import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.RecoverOkActivity

class RecoverProgressCallback(val activity: RecoverOkActivity, val list: List<VaultFileBean>) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        val binding = activity.binding
        val text = activity.getString(R.string.jg, "${index}/${list.size}")
        binding.detailText.setText(text)
    }
}
