/*
 * Runs a file-recovery scan screen: it starts a FileScanner on the activity's lifecycle scope and
 * sorts found files into per-tab lists of month groups. Each file can be recorded two ways.
 * addScannedFile keeps every file in tabResults and counts it in totalScanned. addFilteredFile
 * keeps only files that pass fileFilter, in filteredResults, which back the ScanResultsFragment
 * pages, and it raises foundCount and the tab badge counts. BusUtils events on the main thread end
 * the scan and trigger the rating check. When the scan ends, results show at once if the activity
 * is resumed, or wait through pendingShowResults until onResume. onCreate must run first because
 * it builds the binding, view model, filter and per-tab lists the other methods use; onDestroy
 * undoes the observer, tab mediator, scan and ads.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.ads.AdFootprintTracker
import app.ads.AdRefreshManager
import app.ads.InterstitialAdManager
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.util.callbacks.WrappedCallback
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import binding.IconTextBinding
import binding.ScanCompleteBinding
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import helper.CommonHelpers
import adconfig.AdUnitIds as AdIds
import app.binding.MainTabsBinding
import app.filedetail.DialogHolder
import app.filedetail.FilterDialog
import app.filter.ValueFilter
import app.scan.ScanFileFilter
import app.ui.handlers.ApplyFilterAction
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.AdGate
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ConfirmClickListener
import app.ui.handlers.ScanFileFilterCoroutine.FilteredGroupsBuilder.GroupMonthComparator
import app.ui.handlers.ScanFileBeanAction
import app.ui.handlers.MultiClickListener
import app.ui.handlers.ObserverCallback
import app.ui.handlers.ActionClickListener as OnClickActionListener
import app.ui.handlers.OnClickDispatcher
import app.ui.handlers.goCheckRating
import app.ui.handlers.ScanDialogClickListener
import app.ui.handlers.ScanFileAdListener
import app.ui.handlers.closeActivity
import handlers.ScanPageChangeListener
import handlers.ScanPagerAdapter
import app.helper.MiscUtils
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.collections.ScanGroup
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.EventLogger
import app.scan.ScanResultsFragment
import app.scan.FileScanner
import app.scan.ScanFileAction
import app.scan.ScanFileCache
import app.viewmodel.BeanCallback
import app.viewmodel.ScanViewModel

class ScanFileActivity : BaseActivity() {

    /**
     * True from onResume until onPause or onStop; onScanEnd reads it to choose between showing
     * results now and deferring them.
     */
    var resumed = false
    /**
     * Kept so onDestroy can detach the tabs from the pager.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    var adGate: AdGate? = null
    var scanResultElapsed: Long = 0L
    /**
     * Counts every file passed to addScannedFile, whether or not it passes the filter; showResults
     * prints it.
     */
    var totalScanned = 0
    /**
     * Set by onCheckRating: true when the completion panel was showing, false when a rating check
     * was launched instead.
     */
    var ratingChecked = false
    var lastScanTime = 0L
    var filterDialog: FilterDialog? = null
    /**
     * Built from scanType in onCreate; addFilteredFile drops any file it does not match.
     */
    lateinit var fileFilter: ScanFileFilter
    /**
     * Raised once per filtered file during the scan, then rebuilt from filteredResults by
     * recountFound when the scan ends.
     */
    var foundCount = 0
    lateinit var binding: MainTabsBinding
    /**
     * True from initScanFlow until onScanEnd or cancelScanning; while true, handleBack asks for
     * confirmation before leaving.
     */
    var scanning = false
    lateinit var viewModel: ScanViewModel
    // the page's observer of the found files, taken off the view model when the page goes
    private val scanResultsObserver = ObserverCallback(ScanFileBeanAction(this))
    lateinit var adRefreshManager: AdRefreshManager
    /**
     * Set when the scan ends while the activity is not resumed; onResume then shows the results
     * after a delay.
     */
    var pendingShowResults = false
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var bannerAd: GlobalBannerAd
    /**
     * tabIndexOf sends files under this path to tab 2 for two scan types.
     */
    val rootPath = PathUtils.getRootPathExternalFirst() + MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    /**
     * One page per tab; its index matches the index into filteredResults, tabResults and
     * badgeCounts.
     */
    val tabPages = ArrayList<ScanResultsFragment>()
    /**
     * Read from the launching intent in onCreate; it chooses the title, the tab count, the filter
     * and the scan target.
     */
    var scanType = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    /**
     * Starts with two tab lists; onCreate adds a third for two scan types so that it stays the
     * same length as tabPages.
     */
    val tabResults = arrayListOf<MutableList<ScanGroup>>(ArrayList(), ArrayList())
    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so clearSelection can loop while
     * other code changes the list.
     */
    val selectedFiles = CopyOnWriteArrayList<ScanFileBean>()
    val lock = ReentrantLock()
    /**
     * These lists are handed to the pages in onCreate, so adding to them changes what the pages
     * show.
     */
    val filteredResults = arrayListOf<MutableList<ScanGroup>>(ArrayList(), ArrayList())
    /**
     * Per-tab count of filtered files; updateBadges draws only the counts above zero.
     */
    val badgeCounts = arrayListOf(0, 0)
    /**
     * Pixel offsets converted once from dp and applied to each new badge.
     */
    val badgeHorizontalOffset = ConvertUtils.dp2px(3f)
    val badgeVerticalOffset = ConvertUtils.dp2px(-4f)

    /**
     * Puts the file into its tab's group for the file's month, creating the group if needed; for
     * each call, totalScanned rises by one.
     */
    fun addScannedFile(bean: ScanFileBean) {
        val index = tabIndexOf(bean)
        val group = tabResults[index].firstOrNull { it.name == bean.dateFromMonth }
        if (group != null) {
            group.files.add(bean)
        } else {
            val newGroup = ScanGroup(bean.dateFromMonth)
            newGroup.files.add(bean)
            newGroup.tabIndex = index
            tabResults[index].add(newGroup)
            val list = tabResults[index]
            // A single group needs no sort; with two or more, GroupMonthComparator reorders the
            // list after each new month.
            if (list.size > 1) {
                list.sortWith(GroupMonthComparator())
            }
        }
        totalScanned++
    }

    /**
     * Writes foundCount to the header and redraws the badges from badgeCounts.
     */
    fun showFoundCount() {
        binding.fileCount.text = foundCount.toString()
        updateBadges()
    }

    /**
     * Unmarks each selected file and cancels pending work on every page, then empties the list and
     * resets the button to a count of zero.
     */
    fun clearSelection() {
        for (bean in selectedFiles) {
            bean.isSelected = false
        }
        for (page in tabPages) {
            page.cancelPendingWork()
        }
        selectedFiles.clear()
        updateTabSelectionText()
    }

    /**
     * getTabAt returns null for a tab that does not exist; the safe call skips such a tab while
     * still zeroing its count.
     */
    fun clearBadges() {
        for (index in badgeCounts.indices) {
            badgeCounts[index] = 0
            binding.tabLayout.getTabAt(index)?.removeBadge()
        }
    }

    /**
     * Files that fail fileFilter are dropped with no count change. If the month group already
     * exists, the file is appended and the page's adapter gets a single-row insert notice. If the
     * group is new, the group is added and sorted, and the page's pending work is cancelled
     * instead. In both cases foundCount and the tab's badge count rise by one, but badges are
     * redrawn only by showFoundCount or updateBadges.
     */
    fun addFilteredFile(bean: ScanFileBean) {
        if (fileFilter.matches(bean)) {
            val index = tabIndexOf(bean)
            val group = filteredResults[index].firstOrNull { it.name == bean.dateFromMonth }
            if (group != null) {
                val files = group.files
                files.add(bean)
                // group.tabIndex equals index here, because groups in filteredResults[index] are
                // created with that tabIndex.
                val page = tabPages[group.tabIndex]
                val groupPosition = filteredResults[group.tabIndex].indexOf(group)
                // The new file was appended, so it is the last child of its group.
                val childPosition = files.size - 1
                val adapter = page.adapter
                if (adapter != null) {
                    // Finds the flat adapter position of the new child: each group is a header row followed by its children
                    val groupCount = adapter.getGroupCount()
                    var groupIndex = 0
                    var groupStart = 0
                    while (true) {
                        if (groupIndex >= groupCount) {
                            // Reached only when groupPosition is past the adapter's group count,
                            // meaning the adapter and filteredResults disagree.
                            throw IllegalStateException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + groupPosition)
                        }
                        val firstChildPosition = groupStart + 1
                        if (groupPosition == groupIndex) {
                            // The new child must already be counted by the adapter, which holds
                            // only if the adapter reads the same group list that just received the
                            // file.
                            if (childPosition >= adapter.getChildCount(groupPosition)) {
                                throw IllegalStateException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + childPosition)
                            }
                            // Example: the adapter has groups with 3 and 3 children, and the new
                            // file is the third child of group 1. Group 0 takes rows 0 to 3, so
                            // group 1's header is at 4 and its first child at 5; the insert is
                            // notified at 5 + 2 = 7.
                            adapter.notifyItemInserted(childPosition + firstChildPosition)
                            break
                        }
                        groupStart = firstChildPosition + adapter.getChildCount(groupIndex)
                        groupIndex++
                    }
                }
                // Only a resumed page hides the scanning animation, through the activity the page
                // reports.
                if (page.resumed) {
                    page.getScanActivity()?.hideScanAnimation()
                }
            } else {
                val newGroup = ScanGroup(bean.dateFromMonth)
                newGroup.files.add(bean)
                newGroup.tabIndex = index
                filteredResults[index].add(newGroup)
                val list = filteredResults[index]
                if (list.size > 1) {
                    list.sortWith(GroupMonthComparator())
                }
                // A new group shifts the positions of later groups, so no single-row insert is
                // notified.
                tabPages[index].cancelPendingWork()
            }
            foundCount++
            badgeCounts[index] = badgeCounts[index] + 1
        }
    }

    /**
     * Unregisters from the bus, stops the ad controller, then cancels the scan. A throwable from
     * any step is swallowed, and the steps after it are skipped.
     */
    fun stopScanAndAds() {
        try {
            BusUtils.unregister(this)
            adRefreshManager.adController.cancel()
            BusUtils.unregister(adRefreshManager)
            cancelScanning()
        } catch (e: Throwable) {
        }
    }

    /**
     * Hides the title and shows the loading view, marks the scan running and lets the filter
     * dialog offer a rescan. It then maps scanType to a scan target and launches the scan job.
     */
    fun initScanFlow() {
        updateTabSelectionText()
        binding.titleText.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        binding.imageFour.visibility = View.VISIBLE
        scanning = true
        filterDialog?.canRescan = true
        val viewModelHolder = viewModel
        val type = scanType
        val scanTarget = when (type) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            else -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        }
        // The scanner is stored on the view model so that handleBack and cancelScanning can later
        // pause or cancel it.
        val fileScanner = FileScanner(lifecycleScope, BeanCallback(viewModelHolder))
        viewModelHolder.scanner = fileScanner
        // Both flags are cleared before the job starts, so a scanner reused by a rescan does not
        // start paused or cancelled.
        fileScanner.cancelled = false
        fileScanner.paused = false
        // The job is kept on the scanner so that cancelScanning can cancel it.
        fileScanner.scanJob = fileScanner.session.launch { ScanFileAction.execute(fileScanner, type, scanTarget) }
    }

    // Tab 0 holds hidden or extension-matched files, tab 2 files under rootPath for two scan types, tab 1 the rest
    fun tabIndexOf(bean: ScanFileBean): Int {
        val index: Int
        // Tab 0 is checked first, so a hidden file under rootPath still goes to tab 0 rather than
        // tab 2.
        if (!bean.isHidden && !ValueFilter.isAllowed(scanType, bean.extension)) {
            index = if ((scanType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) ||
                        scanType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) &&
                bean.filePath.startsWith(rootPath)
            ) 2 else 1
        } else {
            index = 0
        }
        return index
    }

    /**
     * The count is formatted with Locale.ENGLISH, so the digits stay Western whatever the device
     * locale. With no selection, the text shows 0, is disabled, and its icon is hidden.
     */
    fun updateTabSelectionText() {
        if (selectedFiles.isNotEmpty()) {
            binding.btnRecover.textView.text = String.format(
                Locale.ENGLISH,
                getString(R.string.hw),
                selectedFiles.size
            )
            binding.btnRecover.textView.isEnabled = true
            binding.btnRecover.iconView.visibility = View.VISIBLE
        } else {
            binding.btnRecover.textView.text = String.format(
                Locale.ENGLISH,
                getString(R.string.hw),
                0
            )
            binding.btnRecover.textView.isEnabled = false
            binding.btnRecover.iconView.visibility = View.GONE
        }
    }

    /**
     * Draws badges only for tabs with a count above zero; a zero count leaves any existing badge
     * alone, and clearBadges removes badges.
     */
    fun updateBadges() {
        badgeCounts.forEachIndexed { index, count ->
            if (count > 0) {
                val tab = binding.tabLayout.getTabAt(index)
                if (tab != null) {
                    val badge = tab.orCreateBadge
                    // A badge whose number is still 0 is taken as new, so its colours, character
                    // limit and offsets are set only once.
                    if (badge.number == 0) {
                        val color = resources.getColor(R.color.colorPrimary)
                        badge.backgroundColor = color
                        badge.maxCharacterCount = 6
                        badge.badgeTextColor = Color.WHITE
                        badge.horizontalOffset = badgeHorizontalOffset
                        badge.verticalOffset = badgeVerticalOffset
                    }
                    badge.number = count
                }
            }
        }
    }

    /**
     * Posted on the main thread under this tag.
     */
    @BusUtils.Bus(tag = "BUS_TAG_CHECK_RATING", threadMode = BusUtils.ThreadMode.MAIN)
    fun onCheckRating() {
        // If the completion panel is showing, no rating check is launched and ratingChecked
        // becomes true; otherwise the check runs in a coroutine and ratingChecked becomes false.
        val isVisible = binding.scanComplete.root.visibility == View.VISIBLE
        var checked = true
        if (!isVisible) {
            lifecycleScope.launch { goCheckRating() }
            checked = false
        }
        ratingChecked = checked
    }

    /**
     * Registers on the bus, builds the view binding by hand, then sets up ads, scan type, filter,
     * tabs, listeners and the view model, and starts the scan last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusUtils.register(this)

        val view = layoutInflater.inflate(R.layout.m, null, false)
        // Remembers which required view is missing for the error message
        var missingId = R.id.ScanVp
        // Each required view is looked up in turn; the first one missing ends the block with null,
        // and the NullPointerException below names it through missingId.
        val mainBinding = run bind@{
            val viewPager = AppHelpers.findChildViewById(R.id.ScanVp, view) as ViewPager2? ?: return@bind null
            missingId = R.id.actionFilter
            val ivFilter = AppHelpers.findChildViewById(R.id.actionFilter, view) as ImageView? ?: return@bind null
            missingId = R.id.actionRb
            val ivRb = AppHelpers.findChildViewById(R.id.actionRb, view) as ImageView? ?: return@bind null
            missingId = R.id.adContainer
            val frameTwo = AppHelpers.findChildViewById(R.id.adContainer, view) as FrameLayout? ?: return@bind null
            missingId = R.id.back
            val back = AppHelpers.findChildViewById(R.id.back, view) as ImageView? ?: return@bind null
            missingId = R.id.bottomView
            // Some lookups keep no reference; they only check that the view exists.
            AppHelpers.findChildViewById(R.id.bottomView, view) as LinearLayout? ?: return@bind null
            missingId = R.id.btnRecover
            val btnRecoverView = AppHelpers.findChildViewById(R.id.btnRecover, view) ?: return@bind null
            val btnRecover = IconTextBinding.bind(btnRecoverView)
            missingId = R.id.fileCount
            val fileCount = AppHelpers.findChildViewById(R.id.fileCount, view) as TextView? ?: return@bind null
            missingId = R.id.loadingBar
            val loadingBar = AppHelpers.findChildViewById(R.id.loadingBar, view) as FrameLayout? ?: return@bind null
            missingId = R.id.loadingViewRoot
            val loadingView = AppHelpers.findChildViewById(R.id.loadingViewRoot, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.nativeInsertContainer
            val nativeInsertContainer =
                AppHelpers.findChildViewById(R.id.nativeInsertContainer, view) as FrameLayout? ?: return@bind null
            missingId = R.id.pb1
            val progressIcon = AppHelpers.findChildViewById(R.id.pb1, view) as ImageView? ?: return@bind null
            missingId = R.id.pb2
            AppHelpers.findChildViewById(R.id.pb2, view) as ImageView? ?: return@bind null
            missingId = R.id.scanCompleteView
            val scanCompleteView = AppHelpers.findChildViewById(R.id.scanCompleteView, view) ?: return@bind null
            var missingChildId = R.id.foundCount
            // The nested completion panel is bound the same way, with missingChildId naming its
            // first missing child.
            val scanComplete = run complete@{
                val foundCountText =
                    AppHelpers.findChildViewById(R.id.foundCount, scanCompleteView) as TextView? ?: return@complete null
                missingChildId = R.id.v1
                val v1 = AppHelpers.findChildViewById(R.id.v1, scanCompleteView) as TextView? ?: return@complete null
                missingChildId = R.id.v2
                val v2 = AppHelpers.findChildViewById(R.id.v2, scanCompleteView) as ImageView? ?: return@complete null
                missingChildId = R.id.v3
                val v3 = AppHelpers.findChildViewById(R.id.v3, scanCompleteView) as LinearLayout? ?: return@complete null
                missingChildId = R.id.v4
                val v4 = AppHelpers.findChildViewById(R.id.v4, scanCompleteView) as TextView? ?: return@complete null
                missingChildId = R.id.v5
                val v5 = AppHelpers.findChildViewById(R.id.v5, scanCompleteView) as AppCompatButton? ?: return@complete null
                ScanCompleteBinding(scanCompleteView as ConstraintLayout, foundCountText, v1, v2, v3, v4, v5)
            } ?: throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) +
                        scanCompleteView.resources.getResourceName(missingChildId)
            )
            missingId = R.id.scanControl
            AppHelpers.findChildViewById(R.id.scanControl, view) as AppCompatCheckBox? ?: return@bind null
            missingId = R.id.scanState
            AppHelpers.findChildViewById(R.id.scanState, view) as TextView? ?: return@bind null
            missingId = R.id.scanningLottie
            val lottieView = AppHelpers.findChildViewById(R.id.scanningLottie, view) as LottieAnimationView? ?: return@bind null
            missingId = com.blankj.utilcode.R.id.title
            val titleText = AppHelpers.findChildViewById(com.blankj.utilcode.R.id.title, view) as TextView? ?: return@bind null
            missingId = R.id.toolbar
            AppHelpers.findChildViewById(R.id.toolbar, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.topTab
            val tabLayout = AppHelpers.findChildViewById(R.id.topTab, view) as TabLayout? ?: return@bind null
            MainTabsBinding(
                view as ConstraintLayout,
                viewPager,
                ivFilter,
                ivRb,
                frameTwo,
                back,
                btnRecover,
                fileCount,
                loadingBar,
                loadingView,
                nativeInsertContainer,
                progressIcon,
                scanComplete,
                lottieView,
                titleText,
                tabLayout
            )
        } ?: throw NullPointerException(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(missingId)
        )
        // The binding must be assigned before anything below that reads it.
        binding = mainBinding
        setContentView(view)

        interstitialAdManager = InterstitialAdManager()
        // The interstitial is loaded now so that handleBack can show it when the user leaves.
        interstitialAdManager.load(applicationContext, AdIds.interstitialPlacement, null)
        bannerAd = GlobalBannerAd(this)
        adRefreshManager = AdRefreshManager(this, bannerAd, lifecycleScope)
        val gate = AdGate(AdIds.gatePlacement)
        adGate = gate
        gate.loadAd(applicationContext)
        scanType = intent?.getStringExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            ?: MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        EventLogger.logOpenEvent(scanType, "")
        fileFilter = ScanFileFilter(scanType)
        when (scanType) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> binding.titleText.text = getString(R.string.jj)
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> binding.titleText.text = getString(R.string.cp)
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> binding.titleText.text = getString(R.string.ba)
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> binding.titleText.text = getString(R.string.hi)
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> binding.titleText.text = getString(R.string.jh)
        }
        // The recover button text is hidden for one scan type and shown for all others.
        binding.btnRecover.textView.visibility =
            if (scanType != MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) View.VISIBLE else View.GONE
        // Two pages always exist. For two scan types, a third tab is added along with a matching
        // entry in tabResults, filteredResults and badgeCounts, so that all per-tab lists keep the
        // same length.
        tabPages.add(ScanResultsFragment(scanType, filteredResults[0]))
        tabPages.add(ScanResultsFragment(scanType, filteredResults[1]))
        if (scanType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) ||
            scanType == MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        ) {
            val newTab = binding.tabLayout.newTab()
            newTab.setText(getString(R.string.ar))
            binding.tabLayout.addTab(newTab)
            tabResults.add(ArrayList())
            filteredResults.add(ArrayList())
            tabPages.add(ScanResultsFragment(scanType, filteredResults[2]))
            badgeCounts.add(0)
        }
        // A limit equal to the page count keeps every page alive when the user switches tabs.
        binding.viewPager.offscreenPageLimit = tabPages.size
        binding.viewPager.adapter = ScanPagerAdapter(this, supportFragmentManager, lifecycle)
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, WrappedCallback(this, 3))
        tabLayoutMediator = mediator
        mediator.attach()
        binding.tabLayout.addOnTabSelectedListener(ScanPageChangeListener(this))
        filterDialog = FilterDialog(this, scanType, fileFilter, ApplyFilterAction(this))
        binding.ivFilter.setOnClickListener(ActivityClickListener2(this, 4))
        binding.ivRb.setOnClickListener(OnClickDispatcher(this, 3))
        showScanAnimation()
        binding.back.setOnClickListener(MultiClickListener(this, 0))
        binding.btnRecover.textView.setOnClickListener(ClickDispatcher(this, 4))
        // NewInstanceFactory builds the view model with no arguments, scoped to this activity.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ScanViewModel::class.java)
        // observeForever delivers results even while the activity is in the background, so
        // onDestroy removes the observer by hand.
        viewModel.scanResults.observeForever(scanResultsObserver)
        // Runs last, because it needs viewModel, filterDialog and the binding.
        initScanFlow()
    }

    /**
     * Removes the forever observer and detaches the tabs, then stops the scan and ads.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.scanResults.removeObserver(scanResultsObserver)
        tabLayoutMediator?.detach()
        stopScanAndAds()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * If the tracker allows this page, the banner refresh is attempted into frameOne; otherwise
     * the manager refreshes only when stale. Results deferred by onScanEnd are shown 500 ms after
     * resuming.
     */
    override fun onResume() {
        super.onResume()
        if (AdFootprintTracker.isPageAllowed()) {
            adRefreshManager.tryRefreshAd({
                bannerAd.loadAd(AdIds.bannerPlacement, binding.frameOne, ScanFileAdListener(this))
            }, {
                if (adRefreshManager.canShowAd()) {
                    AdFootprintTracker.recordPage(ScanFileActivity::class.java.name)
                }
            })
        } else {
            adRefreshManager.refreshIfStale()
        }
        resumed = true
        if (pendingShowResults) {
            lifecycleScope.launch {
                delay(500L)
                showResults()
            }
        }
    }

    @BusUtils.Bus(tag = "BUS_TAG_SCAN_END", threadMode = BusUtils.ThreadMode.MAIN)
    fun onScanEnd(result: String) {
        scanning = false
        filterDialog?.canRescan = false
        showScanComplete()
        for (page in tabPages) {
            page.cancelPendingWork()
        }
        updateEmptyViews()
        if (resumed) {
            showResults()
            pendingShowResults = false
        } else {
            pendingShowResults = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Records the time the screen was left, for the ad manager's staleness check.
        adRefreshManager.updateTimestamp()
        resumed = false
    }

    /**
     * Ignored while the completion panel is showing. When no scan is running, goBack runs at once;
     * while a scan runs, the scanner is paused and a confirm dialog asks first, and only its
     * confirm button runs goBack.
     */
    fun handleBack() {
        val isVisible = binding.scanComplete.root.visibility == View.VISIBLE
        if (isVisible) return
        val goBack: () -> Unit = {
            val elapsed = System.currentTimeMillis() -
                    SPUtils.getInstance().getLong(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0L)
            if (elapsed > TimeUnit.SECONDS.toMillis(25L)) {
                interstitialAdManager.show(this, SaveScanTimeAction(this))
            } else {
                lifecycleScope.launch { closeActivity(0L, this@ScanFileActivity) }
            }
            stopScanAndAds()
            ScanFileCache.items.clear()
        }
        if (scanning) {
            val currentTimeMillis = System.currentTimeMillis()
            var passed = false
            // Ignores presses repeated within one second
            if (currentTimeMillis - CommonHelpers.lastClickTime >= 1000L) {
                CommonHelpers.lastClickTime = currentTimeMillis
                passed = true
            }
            if (passed) {
                val fileScanner = viewModel.scanner
                if (fileScanner != null) {
                    fileScanner.paused = true
                }
                val title = getString(R.string.cr)
                val confirmText = getString(R.string.n)
                val cancelText = getString(R.string.bf)
                DialogHolder(
                    this,
                    title,
                    "",
                    confirmText,
                    cancelText,
                    ConfirmClickListener(goBack),
                    ScanDialogClickListener(this)
                ).show()
            }
        } else {
            goBack()
        }
    }

    /**
     * Shows the completion panel by animating three float properties from 0 to 1 over 500 ms. It
     * clears the deferred flag, fills in the found and scanned counts, and wires the close button
     * to a coroutine that hides the panel.
     */
    fun showResults() {
        val holder = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0f, 1f)
        val holder1 = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0f, 1f)
        val holder2 = PropertyValuesHolder.ofFloat(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.scanComplete.root, holder, holder1, holder2)
        animator.duration = 500L
        binding.scanComplete.root.visibility = View.VISIBLE
        animator.start()
        pendingShowResults = false
        AdFootprintTracker.recordPage(ScanFileActivity::class.java.name)
        binding.scanComplete.foundCount.text = foundCount.toString()
        binding.scanComplete.scannedCount.text = getString(R.string.j_, totalScanned)
        val onAction: (Long) -> Unit = { value ->
            lifecycleScope.launch { HideScanCompleteCoroutine(value, this@ScanFileActivity).run() }
        }
        binding.scanComplete.closeButton.setOnClickListener(OnClickActionListener(1, this, onAction))
    }

    /**
     * The visibility check stops repeated calls from restarting the animation.
     */
    fun showScanAnimation() {
        if (binding.lottieView.visibility != View.VISIBLE) {
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.playAnimation()
        }
    }

    fun hideScanAnimation() {
        val lottieView = binding.lottieView
        // Returns early only when the view is hidden and not animating; in any other case it is
        // hidden and its animation cancelled.
        if (lottieView.visibility != View.VISIBLE && !lottieView.isAnimating) return
        binding.lottieView.visibility = View.GONE
        binding.lottieView.cancelAnimation()
    }

    /**
     * Clears the paused flag set by handleBack's dialog, marks the scanner cancelled and cancels
     * its job; if no scanner exists, only the flags on this screen change.
     */
    fun cancelScanning() {
        scanning = false
        filterDialog?.canRescan = false
        val fileScanner = viewModel.scanner
        if (fileScanner != null) {
            fileScanner.paused = false
        }
        if (fileScanner != null) {
            fileScanner.cancelled = true
            fileScanner.scanJob.cancel(null)
        }
    }

    /**
     * A page with null or empty results shows its empty placeholder.
     */
    fun updateEmptyViews() {
        for (page in tabPages) {
            val groups = page.scanResults
            page.binding.containerView.visibility =
                if (groups == null || groups.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stops the animation, recounts foundCount from the lists, swaps the loading view for the
     * title and redraws the badges.
     */
    fun showScanComplete() {
        hideScanAnimation()
        recountFound()
        binding.titleText.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
        updateBadges()
    }

    /**
     * Example: groups of 3 and 1 files in tab 0 and one group of 2 in tab 1 give 6. The count is
     * rebuilt from filteredResults rather than from the running increments.
     */
    fun recountFound() {
        foundCount = 0
        for (groups in filteredResults) {
            for (group in groups) {
                foundCount += group.files.size
            }
        }
    }

    /**
     * Routes the system back press to handleBack, which may show a dialog or an ad, or ignore the
     * press.
     */
    override fun onBackPressed() {
        handleBack()
    }

    // Instance state is intentionally not saved for this screen
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The persistent-state overload is empty too, so neither bundle receives anything.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }
}
