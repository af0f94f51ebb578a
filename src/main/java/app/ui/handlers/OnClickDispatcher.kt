/*
 * Routes clicks from many screens and dialogs through one listener. The id fixed at construction
 * picks a branch, and each branch casts owner to the one screen type it expects, then acts on that
 * screen's views, state or navigation. An owner that does not match its id throws
 * ClassCastException at click time. Branch 5 and the final branch share
 * CommonHelpers.lastClickTime, so an accepted click in one can make the other drop a click for one
 * second. Several branches store flags through SPUtils or log events through EventLogger.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.CommonHelpers
import app.filedetail.RateDialog
import app.filedetail.ExitDialog
import app.filedetail.FilterDialog
import app.filedetail.ProtectFileDialog
import app.util.CommonUtils
import app.vault.ScanProgressUpdater
import app.vault.ShowProgressAction
import app.vault.VaultFragment
import app.vault.VaultOpenAction
import app.vault.VaultImporter.handleVaultFile
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.activity.FeedbackActivity
import net.sollelor.app.ui.activity.GuideNewActivity
import net.sollelor.app.ui.activity.RecoverOkActivity
import net.sollelor.app.ui.activity.RecycleBinActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.activity.SettingActivity
import net.sollelor.app.ui.activity.WebActivity
import net.sollelor.app.ui.activity.vault.VaultMainActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.ui.widget.RatingView
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.updateLastAdTime
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one owner and one id, and the pair must match a branch of onClick. Any
 * id outside 0..10 falls to the UnZipActivity branch.
 */
class OnClickDispatcher : View.OnClickListener {

    @JvmField
    val owner: View.OnCreateContextMenuListener
    @JvmField
    val id: Int

    constructor(owner: View.OnCreateContextMenuListener, id: Int) {
        this.id = id
        this.owner = owner
    }

    override fun onClick(v: View) {
        // Set to 1 only when the shared one-second throttle accepts the click. Branches without a
        // throttle leave it at 0 and never read it.
        var same = 0

        when (id) {
            0 -> {
                val activity = (owner as FeedbackActivity)
                val txtContent = (activity.binding.contentView as EditText).text.toString()
                // Feedback shorter than 30 characters is refused. The same 30 is formatted into
                // the toast text, so both numbers must change together.
                if (txtContent.length < 30) {
                    ToastUtils.showShort(String.format(Locale.ENGLISH, activity.getString(R.string.i7), 30))
                    return
                }

                // The device model and SDK level are appended after the user's text, so the sent
                // message carries the device details.
                val smsBody =
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + Build.MODEL +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + Build.VERSION.SDK_INT +
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                val i = Intent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                i.data = Uri.parse(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                i.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), arrayOf(activity.getString(R.string.cg)))
                i.putExtra(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                        activity.getString(R.string.d4, activity.getString(R.string.app_name))
                )
                i.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), txtContent + smsBody)
                // updateLastAdTime and finish run only if startActivity does not throw. On failure
                // a toast is shown and the activity stays open with the typed text kept.
                try {
                    activity.startActivity(Intent.createChooser(i, MiscUtils.xorToString(byteArrayOf(), byteArrayOf())))
                    updateLastAdTime()
                    activity.finish()
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showShort(activity.getString(R.string.gw))
                } catch (e: Exception) {
                    ToastUtils.showShort(activity.getString(R.string.gs))
                }
            }
            1 -> {
                val activity = (owner as GuideNewActivity)
                // This flag is written before the enabled check, so it is stored even when the
                // click is otherwise ignored.
                SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
                val holdData = activity.guideHolder
                // The button is disabled further down before the animation is launched. While it
                // stays disabled, further clicks do nothing beyond the flag write above.
                if (!holdData.nextButton.isEnabled) {
                    // decoded values are not used
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    return
                }

                EventLogger.logFoundEvent(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
                activity.guideHolder.skipLayout.visibility = View.VISIBLE
                activity.guideHolder.nextButton.text = activity.getString(R.string.dy)
                activity.guideHolder.nextButton.isEnabled = false
                activity.guideHolder.nextButton.backgroundTintList =
                    ColorStateList.valueOf(Color.GRAY)

                // Jumps to the first page without smooth scrolling before the animation starts.
                // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                activity.guideHolder.pager.setCurrentItem(0, false)
                activity.lifecycleScope.launch { GuideAnimationCoroutine(activity).run() }
            }

            2 -> {
                val activity = (owner as RecoverOkActivity)
                EventLogger.logSkipEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), "")
                // Request code 2000 lets this result be told apart in the activity's result
                // handling.
                ActivityUtils.startActivityForResult(
                    activity,
                    RecycleBinActivity::class.java,
                    2000
                )
                CommonUtils.pushLeft(activity)
            }

            3 -> {
                val activity = (owner as ScanFileActivity)
                ActivityUtils.startActivity(RecycleBinActivity::class.java)
                CommonUtils.pushLeft(activity)
            }

            4 -> {
                val activity = (owner as SettingActivity)
                WebActivity.start(activity, activity.getString(R.string.hm), activity.getString(R.string.hl))
            }

            5 -> {
                val fragment = (owner as VaultFragment)
                val checkedList: CopyOnWriteArrayList<VaultFileBean> = fragment.selectedItems
                // An empty selection returns before the throttle, so lastClickTime is left
                // unchanged.
                if (checkedList.isEmpty()) {
                    return
                }

                // ignore clicks within a second of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Example: if the last accepted click was at 10000 ms and this one is at 10600 ms,
                // the difference is 600, which is below 1000. The click is dropped and the
                // timestamp is not updated, while a click at 11000 ms passes.
                if (currentTimeMillis - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = currentTimeMillis
                    same = 1
                }
                if (same == 0) {
                    return
                }
                val context: Context = fragment.requireContext()
                // The three callbacks each hold the fragment to report scan progress, show
                // progress and open the result. The true flag and both trailing nulls are fixed
                // arguments.
                handleVaultFile(
                    context,
                    fragment.scope,
                    checkedList,
                    true,
                    ScanProgressUpdater(fragment),
                    ShowProgressAction(fragment),
                    VaultOpenAction(fragment),
                    null,
                    null
                )
            }

            6 -> {
                val activity = (owner as VaultMainActivity)
                activity.openVaultList(2)
            }

            7 -> {
                val dialog = (owner as ExitDialog)
                // The dialog is already closed when the optional callback runs. If the callback is
                // null, the click only closes the dialog.
                dialog.dismiss()
                dialog.callback?.invoke()
            }

            8 -> {
                val dialog = (owner as FilterDialog)
                // The name option toggles only when FilterDialog.anySelected returns true for the
                // date, size and path views. Otherwise the click changes nothing.
                if (FilterDialog.anySelected(
                        dialog.binding.dateText,
                        dialog.binding.sizeText,
                        dialog.binding.pathText
                    )
                ) {
                    // The selected state of the name view is flipped, and the new state is passed
                    // to setSelection so the dialog's stored choice matches the view.
                    dialog.binding.nameText.isSelected = !dialog.binding.nameText.isSelected
                    dialog.setSelection(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        dialog.binding.nameText.isSelected
                    )
                }

            }

            9 -> {
                val dialog = (owner as ProtectFileDialog)
                dialog.dismiss()
                // Unlike the exit dialog's callback, onDelete is not optional, and it runs after
                // the dismiss.
                dialog.onDelete.invoke()
            }

            10 -> {
                val dialog = (owner as RateDialog)
                val starCount = (dialog.binding.contentGroup as RatingView).getStarCount()
                // A zero rating shows a prompt and keeps the dialog open, so nothing is stored or
                // logged.
                if (starCount <= 0) {
                    ToastUtils.showShort(R.string.hk)
                    return
                }

                dialog.dismiss()
                // Only a 5-star rating starts an intent whose URI ends with the package name. For
                // example, 4 stars closes the dialog and shows a toast, but still reaches the flag
                // write and the event log below.
                if (starCount >= 5) {
                    val context: Context = dialog.context
                    // decoded value is not used
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    ActivityUtils.startActivity(
                        Intent(
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                            Uri.parse(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + context.packageName)
                        )
                    )
                    SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
                    updateLastAdTime()
                } else {
                    ToastUtils.showShort(R.string.j5)
                }
                // This runs for every positive rating, so the flag is stored whether or not the
                // external screen opened.
                SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), true)
                EventLogger.logDetailEvent(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
            }

            else -> {
                val activity = (owner as UnZipActivity)
                // ignore clicks within a second of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // Shares lastClickTime with branch 5, so an accepted vault click less than a
                // second earlier also drops this click.
                if (currentTimeMillis - CommonHelpers.lastClickTime >= 1000L) {
                    CommonHelpers.lastClickTime = currentTimeMillis
                    same = 1
                }
                if (same == 0) return
                val archiveState = activity.archiveState
                // Only sets a request flag, and stopping is left to whatever reads stopRequested.
                // If nothing is extracting, the click has no effect.
                if (archiveState.extracting) {
                    archiveState.stopRequested = true
                }
            }
        }
    }
}
