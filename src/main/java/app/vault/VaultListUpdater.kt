/*
 * Replaces the activity's vaultFiles with a new list, counts entries per fileType (1 photo, 2
 * video, 3 audio, 4 other), shows each count on its icon and picks the empty or normal hint.
 */
package app.vault

import android.widget.TextView
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.vault.VaultMainActivity

class VaultListUpdater(val activity: VaultMainActivity) : (List<VaultFileBean>) -> Unit {
    override fun invoke(list: List<VaultFileBean>) {
        val activity: VaultMainActivity = this.activity
        // Clearing before addAll makes the list mirror the input instead of growing across calls.
        activity.vaultFiles.clear()
        val vaultFiles = activity.vaultFiles
        vaultFiles.addAll(list)
        // An exception here is swallowed, so the list stays replaced while icons and hint may keep
        // older values.
        try {

            /**
             * 更新文件统计信息
             */
            val photoFiles = vaultFiles.filter { it.fileType == 1 }
            val photoCount: Int = photoFiles.size

            val videoFiles = vaultFiles.filter { it.fileType == 2 }
            val videoCount: Int = videoFiles.size

            val audioFiles = vaultFiles.filter { it.fileType == 3 }
            val audioCount: Int = audioFiles.size

            val otherFiles = vaultFiles.filter { it.fileType == 4 }
            val otherCount: Int = otherFiles.size

            activity.binding.photoIcon.setFileCount(photoCount)
            activity.binding.videoIcon.setFileCount(videoCount)
            activity.binding.audioIcon.setFileCount(audioCount)
            activity.binding.otherIcon.setFileCount(otherCount)

            // The empty hint shows when all four counts are zero, including a non-empty list whose
            // types are all outside 1 to 4.
            if (photoCount == 0 && videoCount == 0 && audioCount == 0 && otherCount == 0) {
                (activity.binding.recoverBinding as TextView).setText(R.string.vault_empty_hint)
            } else {
                (activity.binding.recoverBinding as TextView).setText(R.string.vault_hint)
            }
        } catch (unused: Exception) {
        }
    }
}
