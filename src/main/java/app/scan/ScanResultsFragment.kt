/*
 * Shows one group of scan results as a four-column grid and sends taps either to an unzip screen
 * or, for other paths, to the recover screen, sometimes behind an interstitial ad. setupList
 * builds the adapter once the view is inflated in onCreateView, and its two callbacks work through
 * the host ScanFileActivity, which owns the shared selectedFiles list, the ad gate and the scan
 * animation. onResume and onPause keep the resumed flag, which cancelPendingWork reads before it
 * shows the animation again.
 */
package app.scan

import helper.AppHelpers
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdFootprintTracker
import app.binding.SimpleContainerBinding
import app.collections.ScanGroup
import app.filelist.ScanFileAdapter
import app.helper.MiscUtils
import app.layout.ScopeFragment
import app.task.ScanTask
import app.util.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.activity.RecoverActivity
import net.sollelor.app.ui.activity.ScanFileActivity
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.ui.widget.FRGridLayoutManager
import net.sollelor.app.utils.EventLogger

/**
 * Displays scan results in a grid list.
 * Handles item selection and navigation to recovery.
 */
class ScanResultsFragment(
    val scanPath: String,
    val scanResults: List<ScanGroup>?
) : ScopeFragment() {

    /**
     * Assigned in onCreateView, so onResume and setupList depend on the view having been created
     * first.
     */
    lateinit var binding: SimpleContainerBinding
    var adapter: ScanFileAdapter? = null
    var resumed = false

    /**
     * The no-argument constructor leaves scanResults null, so setupList returns at once and the
     * grid gets no adapter.
     */
    constructor() : this(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        null
    )

    fun setupList() {
        // With no result list the method stops before it hides containerView, so that view keeps
        // its layout visibility, which onResume reads later.
        val results = scanResults ?: return
        binding.containerView.visibility = View.GONE

        val lm = FRGridLayoutManager(requireContext(), 4)
        (binding.listContainer as RecyclerView).layoutManager = lm

        adapter = ScanFileAdapter(
            requireContext(),
            scanPath,
            results,
            onFileClick = { fileBean ->
                if (scanPath == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) {
                    val intent = Intent(requireContext(), UnZipActivity::class.java)
                    intent.putExtra(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        fileBean
                    )
                    ActivityUtils.startActivity(intent)
                    CommonUtils.pushLeft(requireActivity())
                } else {
                    // If the fragment is detached or hosted elsewhere, the tap is dropped by
                    // returning from the click lambda.
                    val hostActivity = getScanActivity() ?: return@ScanFileAdapter
                    val currentPath = scanPath

                    // When an interstitial is allowed, the ScanTask with mode 1 runs after the ad;
                    // if the host's adGate is null, nothing opens.
                    if (AdFootprintTracker.canShowInterstitial()) {
                        hostActivity.adGate?.showAdThen(
                            hostActivity,
                            ScanTask(hostActivity, fileBean, currentPath, 1)
                        )
                    } else {
                        EventLogger.logDetailEvent(
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                        )
                        // Without an ad the recover screen gets three extras: the file bean, the
                        // scan path and the bean's detectType.
                        val intent = Intent(hostActivity, RecoverActivity::class.java)
                        intent.putExtra(
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                            fileBean
                        )
                        intent.putExtra(
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                            currentPath
                        )
                        intent.putExtra(
                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                            fileBean.detectType
                        )
                        hostActivity.startActivity(intent)
                        CommonUtils.pushLeft(hostActivity)
                    }
                }
            },
            onSelectionChanged = selectionListener@{ isChecked, fileBean, cb ->
                val MAX_SELECT_COUNT = 10

                // Selection is only accepted while the host activity is available
                var allowed = false
                // Without a host activity, allowed stays false and the tick is undone below.
                val hostActivity = getScanActivity()
                if (hostActivity != null) {
                    val selected = hostActivity.selectedFiles
                    allowed = true
                    // The cap applies only to new ticks. With 10 files already selected, an
                    // eleventh tick shows a toast and is rolled back, while unticking still
                    // removes entries.
                    if (isChecked && selected.size >= MAX_SELECT_COUNT) {
                        ToastUtils.showShort(R.string.o)
                        allowed = false
                    } else if (isChecked) {
                        // The contains checks keep selectedFiles free of duplicates and make a
                        // second untick do nothing.
                        if (!selected.contains(fileBean))
                            selected.add(fileBean)
                    } else {
                        if (selected.contains(fileBean))
                            selected.remove(fileBean)
                    }
                }

                if (allowed) {
                    getScanActivity()?.updateTabSelectionText()
                } else {
                    // A rejected tick is reset on both the bean and the checkbox, if one was
                    // passed, so the list and the model agree.
                    fileBean.isSelected = false
                    cb?.isChecked = false
                }
            }
        )
        (binding.listContainer as RecyclerView).adapter = adapter
    }

    fun cancelPendingWork() {
        // Redraws every item, for example after the shared selection changed elsewhere, then
        // brings back the animation only while resumed and there are results.
        adapter?.notifyDataSetChanged()

        if (resumed && !scanResults.isNullOrEmpty()) {
            getScanActivity()?.showScanAnimation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.aw, container, false)

        // Each required child is checked in turn, and the first one missing throws a
        // NullPointerException whose message ends with that view's resource name.
        val emptyLayout = AppHelpers.findChildViewById(R.id.clEmpty, view) as ConstraintLayout?
        if (null != emptyLayout) {
            val emptyImage = AppHelpers.findChildViewById(R.id.ivEmpty, view) as ImageView?
            if (null != emptyImage) {
                val recyclerView = AppHelpers.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (null != recyclerView) {
                    // The empty-text view is only checked for presence and is not passed into the
                    // binding.
                    if (null != (AppHelpers.findChildViewById(R.id.tv_emptyDataText, view) as TextView?)) {
                        binding = SimpleContainerBinding(view as FrameLayout, emptyLayout, emptyImage, recyclerView)
                        setupList()

                        val resultView = binding.frameLayout
                        return resultView
                    }
                    val missingId = view.resources.getResourceName(R.id.tv_emptyDataText)
                    throw NullPointerException(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).plus(missingId)
                    )
                }
                val missingId = view.resources.getResourceName(R.id.recyclerView)
                throw NullPointerException(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).plus(missingId)
                )
            }
            val missingId = view.resources.getResourceName(R.id.ivEmpty)
            throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).plus(missingId)
            )
        } else {
            val missingId = view.resources.getResourceName(R.id.clEmpty)
            throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).plus(missingId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true

        val results = scanResults
        // The animation is hidden only when there are no results and containerView is not visible.
        // Non-empty results, or a visible containerView, show it instead.
        if (results.isNullOrEmpty() && binding.containerView.visibility != View.VISIBLE) {
            getScanActivity()?.hideScanAnimation()
        } else {
            getScanActivity()?.showScanAnimation()
        }
    }

    fun getScanActivity(): ScanFileActivity? {
        // requireActivity throws when the fragment is not attached, and the cast fails under any
        // other activity; either way the caller gets null.
        return try {
            requireActivity() as ScanFileActivity
        } catch (ignored: Exception) {
            null
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
