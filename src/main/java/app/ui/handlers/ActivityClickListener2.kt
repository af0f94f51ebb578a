/*
 * Handles clicks for many screens, adapters and dialogs with a single View.OnClickListener,
 * picking a branch from the type integer fixed at construction and casting target to the class
 * that branch expects. The branches finish or reload a screen, show a dialog, launch a share
 * chooser, save form fields, add a vault fragment, or dismiss a dialog and run its callback. A
 * target that does not match its type passes construction and only fails with ClassCastException
 * on click. Any type outside 0 to 14 reaches the else branch, which expects an UnZipActivity.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.filedetail.AlertDialogView
import app.filedetail.RateDialog
import app.filedetail.ExitDialog
import app.filedetail.PasswordDialog
import app.filedetail.FileDetailDialog
import app.filedetail.ProtectFileDialog
import app.filelist.ScanFileAdapter
import app.helper.MiscUtils
import app.update.config.VersionInfo
import app.util.CommonUtils
import app.vault.VaultFragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.RecentFileActivity
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.TestDlActivity
import net.sollelor.app.ui.activity.vault.VaultListActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.getParentPath
import net.sollelor.app.utils.updateLastAdTime

/**
 * 提供给内部使用的通用点击事件处理器
 */
class ActivityClickListener2(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the outcome depends only on type and target.
     */
    override fun onClick(v: View?) {
        when (type) {
            // 意见反馈返回点击
            0 -> {
                val activity = target as FeedbackActivity
                activity.finish()
                CommonUtils.pushRight(activity)
            }

            // 重新加载最近文件
            1 -> {
                val activity = target as RecentFileActivity
                activity.reload()
            }

            // 显示提示对话框
            2 -> {
                val activity = target as RecoverActivity
                AlertDialogView(activity).show()
            }

            // 关闭恢复完成页
            3 -> {
                val activity = target as RecoverOkActivity
                activity.closeAndNotify()
            }

            // 扫描页：距上次显示超过 1500ms 且对话框未显示时才显示对话框
            4 -> {
                val activity = target as ScanFileActivity
                val now = System.currentTimeMillis()
                // A null filterDialog makes isShowing == false evaluate to false, so it never
                // opens. Example: lastScanTime 1000 and now 2600 gives a gap of 1600, over 1500,
                // so it opens; at now 2400 the gap is 1400 and the click is ignored.
                val shouldReopen =
                    now - activity.lastScanTime > 1500L &&
                    (activity.filterDialog?.isShowing == false)

                if (shouldReopen) {
                    // The timestamp moves only when the dialog is actually shown, so ignored
                    // clicks do not extend the 1500 ms window.
                    activity.lastScanTime = System.currentTimeMillis()
                    activity.filterDialog?.show()
                }
            }

            // 设置页：分享应用
            5 -> {
                val activity = target as SettingActivity
                // Any exception thrown while building or starting the share intent is swallowed,
                // and updateLastAdTime is then never reached.
                try {
                    // The action, MIME type and both extra keys are all produced by
                    // MiscUtils.xorToString.
                    val intent = Intent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                    intent.type = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    intent.putExtra(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        activity.getString(R.string.iz)
                    )
                    // The shared text is the formatted string holding the app name, then a string
                    // from MiscUtils.xorToString, then the package name.
                    intent.putExtra(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        activity.getString(R.string.j4, activity.getString(R.string.app_name)) + MiscUtils.xorToString(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + activity.packageName
                    )
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.j7)
                        )
                    )
                    // Runs only after startActivity returns without throwing.
                    updateLastAdTime()
                } catch (e: Exception) {
                    // ignore
                }
            }

            // 保存测试表单数据
            6 -> {
                val activity = target as TestDlActivity
                // Arguments are positional: the checkbox becomes 1 or 0, then secondaryInput,
                // primaryInput and titleText in that order, so swapping the two inputs fills the
                // other VersionInfo fields.
                val versionInfo = VersionInfo(
                    if ((activity.formBinding.optionCheck as CheckBox).isChecked) 1 else 0,
                    (activity.formBinding.secondaryInput as EditText).text.toString(),
                    (activity.formBinding.primaryInput as EditText).text.toString(),
                    activity.formBinding.titleText.text.toString()
                )
                // The form is stored as Gson JSON in the default SPUtils store under a single key,
                // so each click overwrites the previous save.
                SPUtils.getInstance().put(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    GsonUtils.toJson(versionInfo)
                )
            }

            // 保险箱 -> 显示文件列表
            7 -> {
                val activity = target as VaultListActivity
                // The container is made visible before the fragment is added into it; each click
                // adds a VaultFragment built from the activity's current mode.
                activity.binding.contentGroup.visibility = View.VISIBLE
                FragmentUtils.add(
                    activity.supportFragmentManager,
                    VaultFragment(activity.mode),
                    activity.binding.contentGroup.id
                )
                activity.binding.footerView.title = activity.getString(R.string.io)
            }

            // 保险箱 -> 打开文件列表
            8 -> {
                val activity = target as VaultMainActivity
                activity.openVaultList(1)
            }


            // 文件列表：显示提示对话框
            9 -> {
                val adapter = target as ScanFileAdapter
                AlertDialogView(adapter.context).show()
            }


            10 -> {
                val dialog = target as ExitDialog
                // onConfirm is nullable and runs before the dialog is dismissed; the following
                // branches dismiss first and only then run their callback.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }

            11 -> {
                val dialog = target as PasswordDialog
                dialog.dismiss()
                dialog.onCancel()
            }

            12 -> {
                val dialog = target as ProtectFileDialog
                dialog.dismiss()
                dialog.onRestore.invoke()
            }

            13 -> {
                val dialog = target as RateDialog
                dialog.dismiss()
            }

            14 -> {
                val dialog = target as FileDetailDialog
                dialog.dismiss()
                // onDelete is non-null here and runs after the dismiss.
                dialog.onDelete.invoke()
            }

            // 解压界面：返回上级目录
            else -> {
                val activity = target as UnZipActivity
                // Moves to the parent of currentDirectory as computed by getParentPath.
                activity.navigateTo(getParentPath(activity.currentDirectory))
            }
        }
    }

}
