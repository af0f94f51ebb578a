/*
 * Moves the previewed file out of the vault while a loading animation plays. On the IO dispatcher
 * it copies the file at file.extension back to filePath only when nothing exists there, and calls
 * scanMediaFiles on that path. It then deletes the vault row and the file at file.extension. An
 * exception skips the remaining IO steps, yet the 3 s pause, stopping the animation and hiding the
 * fragment still follow.
 */
package app.vault

import android.view.View
import app.db.bind.AppDatabase
import file.FileCopier
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.utils.scanMediaFiles
import java.io.File

suspend fun VaultFilePreviewFragment.moveOutOfVault() {
    binding.loadingLayout.visibility = View.VISIBLE
    binding.animationView.playAnimation()
    withContext(Dispatchers.IO) {
        try {
            val filePath = File(file.filePath)
            // Restore the vault copy only when the original file is gone.
            if (!filePath.exists()) {
                FileCopier.copyFile(File(file.extension), filePath)
                requireContext().scanMediaFiles(file.filePath)
            }
            AppDatabase.instance.vaultFileDao().deleteVaultFiles(file)
            FileUtils.delete(file.extension)
        } catch (e: Exception) {
            Unit
        }
    }
    delay(3000)
    binding.animationView.cancelAnimation()
    (activity as VaultListActivity).hideFragment(this)
}
