package app.vault

import android.widget.TextView
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultMainActivity

class VaultListUpdater(val activity: VaultMainActivity) : (List<VaultFileBean>) -> Unit {
    override fun invoke(list: List<VaultFileBean>) {
        val activity: VaultMainActivity = this.activity
        activity.vaultFiles.clear()
        val vaultFiles = activity.vaultFiles
        vaultFiles.addAll(list)
        try {

            /**
             * 更新文件统计信息
             */
            val photoFiles = vaultFiles.filter { it.fileType == 1 }
            val size: Int = photoFiles.size

            val videoFiles = vaultFiles.filter { it.fileType == 2 }
            val size1: Int = videoFiles.size

            val audioFiles = vaultFiles.filter { it.fileType == 3 }
            val size2: Int = audioFiles.size

            val otherFiles = vaultFiles.filter { it.fileType == 4 }
            val size3: Int = otherFiles.size

            activity.binding.photoIcon.setFileCount(size)
            activity.binding.videoIcon.setFileCount(size1)
            activity.binding.audioIcon.setFileCount(size2)
            activity.binding.otherIcon.setFileCount(size3)

            if (size == 0 && size1 == 0 && size2 == 0 && size3 == 0) {
                (activity.binding.recoverBinding as TextView).setText(R.string.vault_empty_hint)
            } else {
                (activity.binding.recoverBinding as TextView).setText(R.string.vault_hint)
            }
        } catch (unused: Exception) {
        }
    }
}
