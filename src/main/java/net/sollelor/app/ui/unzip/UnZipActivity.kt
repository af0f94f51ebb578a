/*
 * Shows the contents of an archive as a browsable folder tree and reports extraction progress over
 * that list. onCreate builds the binding by hand from the inflated layout and launches
 * ParseZipCoroutine. directoryFiles maps each directory key to its items, and navigateTo,
 * onBackPressed, refreshFileList and updateDirectoryBar use currentDirectory to redraw the list
 * and the breadcrumb bar. onExtractProgress swaps the list for a progress overlay and back, and on
 * completion launches UnZipResultCoroutine at most once. archiveState is shared with the
 * lifecycle: onStop asks a running extraction to stop, and onDestroy closes the open archive and
 * stream.
 */
package net.sollelor.app.ui.unzip

import app.helper.MiscUtils
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanResultBinding
import file.FileCopier
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.MultiClickListener
import app.ui.handlers.OnClickDispatcher
import app.unzip.task.CheckedChangeListener
import app.unzip.task.FileAdapter
import app.unzip.task.ParseZipCoroutine
import app.unzip.task.ScrollRunnable
import app.unzip.task.UnZipResultCoroutine
import app.util.CommonUtils
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.ArchiveExtractor
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.FileItem
import net.sollelor.app.utils.getParentPath
import java.io.File
import kotlinx.coroutines.launch

/**
 * Holds the browsing state (current directory, items per directory, selection) and the extraction
 * state in mutable fields, which the coroutine and listener classes reach through the activity
 * passed to them.
 */
class UnZipActivity : BaseActivity() {

    lateinit var binding: ScanResultBinding

    /**
     * Shared with onStop, onDestroy and stage 5 of onExtractProgress. Its extracting and
     * stopRequested flags control stopping, and its archive and fileStream are closed on destroy.
     */
    val archiveState = ArchiveExtractor()

    /**
     * Keyed the same way as currentDirectory. A directory with no entry leaves the list unchanged
     * in refreshFileList and hides the select-all box in showFileList.
     */
    var directoryFiles = HashMap<String, ArrayList<FileItem>>()
    /**
     * navigateTo, updateDirectoryBar, showFileList and onBackPressed compare this against the same
     * xorToString value to tell the top level from a subdirectory.
     */
    var currentDirectory: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    var sourcePath: String? = null
    var pendingPath: String = ""
    var fileAdapter: FileAdapter? = null
    var rootPath: String = ""
    var outputDir: String = ""
    // the password the archive is opened and extracted with (none until one is asked for)
    var password: String? = null
    /**
     * Set by the first stage-3 report in onExtractProgress, so later completion reports cannot
     * launch UnZipResultCoroutine again.
     */
    var extractDone = false
    /**
     * Its size is shown in summaryText, which is enabled only while the list is non-empty. It is
     * cleared on every directory change.
     */
    val selectedFiles = ArrayList<FileItem>()

    companion object {

        @JvmField
        val zeroIndex = 0

        // Flattens files and folders depth-first into scanFileList. Directories are listed and
        // recursed into, and each plain file becomes one ScanFileBean, appended in visit order. A
        // folder holding two files, plus one file beside it, adds three beans and none for the
        // folder.
        fun collectFiles(
            filesList: MutableList<File>,
            scanFileList: ArrayList<ScanFileBean>
        ) {
            filesList.forEach { file ->
                if (file.isDirectory) {
                    val allFiles: MutableList<File> = FileUtils.listFilesInDir(file)
                    collectFiles(allFiles, scanFileList)
                } else {
                    val bean = ScanFileBean()
                    bean.scanType = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    bean.filePath = file.absolutePath.toString()
                    val message: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + bean.filePath
                    LogUtils.iTag(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), message)
                    bean.fileName = file.name
                    bean.fileSize = file.length()
                    bean.extension = FileCopier.getExtension(file)
                    bean.lastModifier = file.lastModified()
                    bean.dateFromMonth = CommonUtils.formatYearMonth(file.lastModified())
                    bean.recoverPath = file.absolutePath.toString()
                    // This is the moment of collection, unlike lastModifier, which holds the
                    // file's own modification time.
                    bean.recoverTime = System.currentTimeMillis()
                    scanFileList.add(bean)
                }
            }
        }
    }

    /**
     * rootPath is folded into the top-level key, so the root chip and the top level lead to the
     * same place. When the key already equals currentDirectory, nothing is redrawn and the
     * selection is kept.
     */
    fun navigateTo(path: String) {
        val normalized = if (path == rootPath) MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) else path
        binding.rootLayout.visibility =
            if (normalized == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) View.GONE else View.VISIBLE
        if (currentDirectory != normalized) {
            currentDirectory = normalized
            refreshFileList()
            updateDirectoryBar()
            // Selection belongs to one directory, so the select-all box, the selected list and the
            // counter are reset together on every move.
            binding.selectAllBox.isChecked = false
            selectedFiles.clear()
            updateSelectionCount()
        }
    }

    fun updateSelectionCount() {
        binding.summaryText.text = getString(R.string.g, selectedFiles.size)
        binding.summaryText.isEnabled = selectedFiles.isNotEmpty()
    }

    fun refreshFileList() {
        // Replaces the adapter's items and unchecks them all. Select-all is shown only when at
        // least one item is not a directory.
        directoryFiles[currentDirectory]?.let { items ->
            fileAdapter?.items = items
            fileAdapter?.setAllChecked(false)
            binding.selectAllBox.visibility =
                if (items.any { !it.isDirectory }) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilds the breadcrumb from scratch. It adds a root chip for rootPath, then one chip per
     * path segment whose path is the prefix up to and including that segment. The last chip, or
     * the root chip at the top level, gets applyColors.
     */
    fun updateDirectoryBar() {
        binding.listLayout.removeAllViews()
        
        val rootItem = DirectoryTitleView(this).apply {
            bindTitle(true, rootPath) { path ->
                navigateTo(path)
            }
        }
        binding.listLayout.addView(rootItem)
        
        if (currentDirectory != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
            var accumulated = ""
            // For "a/b/" the segments are "a" and "b", which give chips for "a/" and "a/b/". Empty
            // pieces from leading or trailing slashes are dropped.
            val pathSegments = currentDirectory.split("/").filter { it.isNotEmpty() }

            pathSegments.forEachIndexed { index, segment ->
                accumulated += "$segment/"
                DirectoryTitleView(this).apply {
                    bindTitle(false, accumulated) { path ->
                        navigateTo(path)
                    }

                    if (index == pathSegments.size - 1) applyColors()
                    binding.listLayout.addView(this)
                }
            }
        } else {
            rootItem.applyColors()
        }
        
        // A negative difference means the chips are wider than the screen; for example, 1080 minus
        // 1400 gives -320. The runnable is posted, so it runs later from the scroll view's queue
        // rather than during this call.
        val offsetValue = ScreenUtils.getAppScreenWidth() - SizeUtils.getMeasuredWidth(binding.listLayout)
        if (offsetValue < 0) {
            binding.chipScroll.post(ScrollRunnable(this, offsetValue))
        }
    }

    /**
     * Reverses the overlay that onExtractProgress shows. It does nothing when the overlay is
     * already hidden, so stages 4 and 5 can call it at any time.
     */
    fun showFileList() {
        if (binding.filterLayout.visibility == View.VISIBLE) {
            binding.progressBar.progress = 0
            binding.filterLayout.visibility = View.GONE
            binding.emptyAnimation.cancelAnimation()
            val items = directoryFiles[currentDirectory]
            val hasFiles =
                items?.any { !it.isDirectory } ?: false
            binding.selectAllBox.visibility = if (hasFiles) View.VISIBLE else View.GONE
            binding.resultList.visibility = View.VISIBLE
            binding.rootLayout.visibility =
                if (currentDirectory != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) View.VISIBLE else View.GONE
            binding.chipScroll.visibility = View.VISIBLE
            binding.summaryText.visibility = View.VISIBLE
        }
    }

    /**
     * stage picks the step: 1 resets to zero, 2 shows done out of total as a percentage, 3
     * completes, and 4 and 5 show a toast and return to the list. Any other value only makes sure
     * the overlay is shown.
     */
    fun onExtractProgress(stage: Int, done: Long, total: Long) {
        if (binding.filterLayout.visibility != View.VISIBLE) {
            binding.progressBar.progress = 0
            binding.filterLayout.visibility = View.VISIBLE
            binding.emptyAnimation.playAnimation()
            binding.resultList.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.chipScroll.visibility = View.GONE
            binding.summaryText.visibility = View.GONE
            binding.selectAllBox.visibility = View.GONE
        }
        when (stage) {
            1 -> {
                binding.progressBar.progress = 0
                binding.countText.text =
                    getString(R.string.cb) + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            }
            2 -> {
                // The division is done in double so that small ratios are not truncated before
                // scaling. done 512 of total 2048 gives 0.25, which is shown as 25%.
                val percent = ((done / total.toDouble()) * 100).toInt()
                binding.progressBar.progress = percent
                binding.countText.text = "${getString(R.string.cb)} $percent%"
            }
            3 -> {
                // Completion runs once per activity instance; later stage-3 reports fall through
                // without touching the views.
                if (!extractDone) {
                    EventLogger.logSimpleEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                    extractDone = true
                    binding.progressBar.progress = 100
                    binding.countText.text =
                        getString(R.string.cb) + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    binding.emptyAnimation.cancelAnimation()
                    binding.filterLayout.visibility = View.GONE
                    // The liveness check keeps the result coroutine from starting on an activity
                    // that is finishing or destroyed.
                    synchronized(lock = this) {
                        if (ActivityUtils.isActivityAlive(this)) {
                            lifecycleScope.launch(block = UnZipResultCoroutine(this, null))
                        }
                    }
                }
            }
            4 -> {
                ToastUtils.showShort(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                showFileList()
            }
            5 -> {
                EventLogger.logSimpleEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                ToastUtils.showShort(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                showFileList()
                // The stop request set in onStop is cleared only while archiveState still reports
                // extracting.
                if (archiveState.extracting) archiveState.stopRequested = false
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the progress overlay is showing. Otherwise it climbs one level
        // with getParentPath, and only at the top level does the activity handle back normally.
        if (binding.filterLayout.visibility == View.VISIBLE) return
        if (currentDirectory != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
            currentDirectory = getParentPath(currentDirectory)
            refreshFileList()
            updateDirectoryBar()
            selectedFiles.clear()
            updateSelectionCount()
        } else super.onBackPressed()
    }

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        val view = layoutInflater.inflate(R.layout.t, null, false)
        // The first view the layout lacks is reported by its resource name
        fun missingView(id: Int) = NullPointerException(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        // Each view is looked up by id. A null result throws the exception from missingView, so a
        // layout missing any of these ids fails inside onCreate before setContentView.
        val btnBackDir = AppHelpers.findChildViewById(R.id.btnBackDir, view) as RelativeLayout?
            ?: throw missingView(R.id.btnBackDir)
        val btnStopExtract = AppHelpers.findChildViewById(R.id.btnStopExtract, view) as TextView?
            ?: throw missingView(R.id.btnStopExtract)
        val btnUnzip = AppHelpers.findChildViewById(R.id.btnUnzip, view) as TextView?
            ?: throw missingView(R.id.btnUnzip)
        val llDirectory = AppHelpers.findChildViewById(R.id.ll_directory, view) as LinearLayout?
            ?: throw missingView(R.id.ll_directory)
        val lottieDecompressing = AppHelpers.findChildViewById(R.id.lottieDecompressing, view) as LottieAnimationView?
            ?: throw missingView(R.id.lottieDecompressing)
        val lottieParsing = AppHelpers.findChildViewById(R.id.lottieParsing, view) as LottieAnimationView?
            ?: throw missingView(R.id.lottieParsing)
        val parsingView = AppHelpers.findChildViewById(R.id.parsingView, view) as LinearLayout?
            ?: throw missingView(R.id.parsingView)
        val progressBar = AppHelpers.findChildViewById(R.id.progressBar, view) as ProgressBar?
            ?: throw missingView(R.id.progressBar)
        val progressView = AppHelpers.findChildViewById(R.id.progressView, view) as LinearLayout?
            ?: throw missingView(R.id.progressView)
        val rv = AppHelpers.findChildViewById(R.id.rv, view) as RecyclerView?
            ?: throw missingView(R.id.rv)
        val selectAll = AppHelpers.findChildViewById(R.id.selectAll, view) as AppCompatCheckBox?
            ?: throw missingView(R.id.selectAll)
        val state = AppHelpers.findChildViewById(R.id.state, view) as TextView?
            ?: throw missingView(R.id.state)
        val svDirectory = AppHelpers.findChildViewById(R.id.sv_directory, view) as HorizontalScrollView?
            ?: throw missingView(R.id.sv_directory)
        val toolbar = AppHelpers.findChildViewById(R.id.toolbar, view) as Toolbar?
            ?: throw missingView(R.id.toolbar)
        // The v1 bar must exist, but it is not passed into the binding.
        AppHelpers.findChildViewById(R.id.v1, view) as AppBarLayout? ?: throw missingView(R.id.v1)
        val root = view as RelativeLayout
        binding = ScanResultBinding(
            root, btnBackDir, btnStopExtract, btnUnzip, llDirectory,
            lottieDecompressing, lottieParsing, parsingView, progressBar, progressView,
            rv, selectAll, state, svDirectory, toolbar
        )
        setContentView(root)
        binding.summaryText.text = getString(R.string.g, 0)
        binding.toolbar.setNavigationOnClickListener(MultiClickListener(this, 7))
        binding.selectAllBox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        binding.summaryText.setOnClickListener(ActivityClickListener(this, 7))
        binding.rootLayout.setOnClickListener(ActivityClickListener2(this, 15))
        binding.titleText.setOnClickListener(OnClickDispatcher(this, 11))
        
        // Parsing runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ParseZipCoroutine(this, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Either field may be null when nothing was opened; the safe calls skip it then.
        archiveState.archive?.close()
        archiveState.fileStream?.close()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground asks a running extraction to stop by setting stopRequested.
        // Nothing changes when archiveState is not extracting.
        if (archiveState.extracting) archiveState.stopRequested = true
    }
}
