/*
 * Routes a click to an action on one of several screens, chosen by the integer type fixed at
 * construction. The stored listener is cast to the screen class that matches that type, so pairing
 * a type with the wrong screen throws ClassCastException only when the click arrives. Some
 * branches close their page, one sends the chosen scanned files through a recovery gate, one opens
 * feedback, one moves a vault file out, and the dialog branches open a file through openFile.
 */
package app.ui.handlers

import android.view.View
import helper.AppSupport
import app.config.RequestConfig
import app.filedetail.FileDetailDialog
import app.filedetail.ProtectFileDialog
import app.helper.MiscUtils
import app.util.CommonUtils
import app.vault.moveOutOfVault
import app.vault.VaultFilePreviewFragment
import com.blankj.utilcode.util.ActivityUtils
import helper.CommonHelpers
import kotlinx.coroutines.launch
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.FileProtectActivity
import net.sollelor.app.ui.activity.PhotoActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.openFile

/**
 * One instance serves one screen; the type argument must match the real class of the listener
 * passed with it.
 */
class ClickDispatcher(
    private val listener: View.OnCreateContextMenuListener,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each branch casts before acting, so a wrong type is only found at click time.
        when (type) {
            0 -> {
                val self = listener as FileProtectActivity
                self.finish()
                // The right-push transition runs after finish(), so it animates this page's exit.
                CommonUtils.pushRight(self)
            }
            1 -> {
                val self = listener as PhotoActivity
                self.finish()
            }
            2 -> {
                val self = listener as RecoverActivity
                self.finish()
                CommonUtils.pushRight(self)
            }
            3 -> {
                val self = listener as RecycleBinActivity
                self.closePage()
            }
            4 -> {
                val self = listener as ScanFileActivity
                // The title is made unclickable while the gate call runs and made clickable again
                // straight after it returns.
                self.binding.navIcon.tabTitle.isClickable = false
                // An empty selection skips both the event log and the gate.
                if (self.selectedFiles.size > 0) {
                    EventLogger.logDetailEvent(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    )
                    // The gate gets the activity, the shared recover request config and a
                    // ScanFileCompleteAction built around this activity.
                    AppSupport.passRecoveryGate(
                        self,
                        RequestConfig.recoverRequest,
                        ScanFileCompleteAction(self)
                    )
                }
                self.binding.navIcon.tabTitle.isClickable = true
            }
            5 -> {
                val self = listener as SettingActivity
                ActivityUtils.startActivity(FeedbackActivity::class.java)
                // The left-push transition follows the start of the feedback page.
                CommonUtils.pushLeft(self)
            }
            6 -> {
                val self = listener as VaultFilePreviewFragment
                // Ignore clicks that come within one second of the last accepted one
                val now = System.currentTimeMillis()
                // The last-click time in CommonHelpers is shared with any other code that reads
                // it. If the last accepted click was at 10000 ms, a click at 10600 gives 600,
                // which is under 1000, so it is dropped and the stored time stays the same. A
                // click at 11000 gives exactly 1000, so it is accepted and stored.
                val allow = if (now - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = now
                    true
                } else {
                    false
                }
                if (allow) {
                    // The move runs in the fragment's own scope, so cancelling that scope can stop
                    // it partway.
                    self.scope.launch {
                        self.moveOutOfVault()
                    }
                }
            }
            7 -> {
                val self = listener as VaultMainActivity
                self.openVaultList(4)
            }
            8 -> {
                val self = listener as ProtectFileDialog
                val file = self.context
                val entry = self.file
                openFile(
                    file,
                    entry.extension,
                    entry.protectPath
                )
            }
            else -> {
                // The else branch takes every type other than 0 to 8, negative values included, so
                // any such type needs a FileDetailDialog listener.
                val self = listener as FileDetailDialog
                val file = self.context
                val entry = self.file
                openFile(
                    file,
                    entry.extension,
                    entry.recoverPath
                )
            }
        }
    }
}
