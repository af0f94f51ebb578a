/*
 * Opens a tapped vault file in a preview: it makes the activity's content container visible, adds
 * a VaultFilePreviewFragment for that file into it with enter and exit animations, and clears the
 * footer title.
 */
package app.vault

import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultListActivity

class VaultFileOpenAction(private val activity: VaultListActivity) : (VaultFileBean) -> Unit {
    override fun invoke(file: VaultFileBean) {
        with(activity){
            binding.contentGroup.visibility = View.VISIBLE
            FragmentUtils.add(
                supportFragmentManager, VaultFilePreviewFragment(file), binding.contentGroup.id,
                R.anim.fragment_in, R.anim.fragment_out
            )
            binding.footerView.title = ""
        }
    }
}
