package app.protect

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.SPUtils
import net.sollelor.app.service.FileProtectService
import org.robolectric.Shadows.shadowOf

// What the file-protection tests share
object ProtectFixtures {
    // All-files access granted as a device grants it, and the flag that the guide's next button
    // stores under its hidden key (OnClickDispatcher kind 1), which hasStoragePermission reads.
    fun grantStorage(context: Context) {
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        SPUtils.getInstance().put("", true)
    }

    // The streams the protection keeps are static: each test starts and ends without any
    fun closeStreams() {
        FileProtectService.openStreams.values.forEach { it.close() }
        FileProtectService.openStreams.clear()
        FileProtectService.protectedPaths.clear()
    }
}
