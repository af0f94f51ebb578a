/*
 * Runs the app's home screen: it inflates the main layout, checks that every required child view
 * exists, and builds a MainLayoutBinding that the rest of the class reads its views from. onCreate
 * must assign binding, wire each tile's click listener and create bannerAd and adRefreshManager
 * before onResume, onStop or onDestroy touch them. Each scan tile shows a state label built from a
 * stored state name and timestamp, and a BusUtils subscription collects scan-end tags. Banner ad
 * refresh is driven from onResume and onStop. An exit dialog with a preloaded native ad is rebuilt
 * at most every 30 seconds and shown on back press. Storage access is requested before a given
 * callback runs.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import app.ui.handlers.MainAdListener
import app.ui.handlers.CloseDialogListener
import app.ui.handlers.PhotoRecentClickListener
import app.ui.handlers.VideoVaultClickListener
import app.ui.handlers.QuitZipClickListener
import app.ui.handlers.AudioRecycleBinClickListener
import app.ui.handlers.SearchDocumentsSettingsClickListener
import app.ui.handlers.OpenSettingsClickListener

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import handlers.PageActions
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import helper.AppHelpers
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R

import app.filedetail.ExitDialog
import app.filedetail.DialogHolder

import java.util.concurrent.TimeUnit

import app.ads.AdFootprintTracker
import app.ads.AdsInitializer
import app.ads.AdRefreshManager
import app.ads.NativeAdHolder
import app.ads.NativeAdLoader
import app.ads.nativead.ExitAppAdView

import app.binding.MainLayoutBinding
import app.update.AppUpdateHelper
import app.update.UpdateCheckListener
import adconfig.AdUnitIds

import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.entity.ScanState
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.EventLogger
import net.sollelor.app.utils.MiscUtil
import net.sollelor.app.utils.PermissionCallback
import net.sollelor.app.utils.openStoreLink

class MainActivity : BaseActivity() {
    /**
     * Millisecond time of the last exit dialog rebuild; starting at 0 means the first
     * showDialogIfExpired call always rebuilds.
     */
    var lastDialogTime: Long = 0

    /**
     * Stays null until showDialogIfExpired builds it; showExitDialog treats null the same as an
     * unloaded ad and just finishes.
     */
    var dialog: ExitDialog? = null
    /**
     * Tags received by onScanEnd, in arrival order, each kept once.
     */
    val scanEndTags = ArrayList<String>()
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var
    binding: MainLayoutBinding
    /**
     * Created in onCreate after the listeners are wired; onResume, onStop and onDestroy assume it
     * exists.
     */
    lateinit var bannerAd: GlobalBannerAd
    lateinit var adRefreshManager: AdRefreshManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root is not attached until setContentView is called with
        // the binding's topFrame.
        val view = layoutInflater.inflate(R.layout.f, null, false)
        // Look up every required child view; a missing one aborts with its resource name.
        var id = R.id.bannerAdContainer
        // Views that are looked up but not kept are still required: a missing ivFileVault, for
        // example, leaves id at R.id.ivFileVault, the block yields null, and the thrown message
        // ends with that resource name.
        val inflated = run {
            val bannerAdContainer = AppHelpers.findChildViewById(id, view) as FrameLayout? ?: return@run null
            id = R.id.btnRecent
            val btnRecent = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.btnRecycleBin
            val btnRecycleBin = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.clSearch
            val clSearch = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.fceDesc
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.fceTitle
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.fileCleanupExpert
            AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.fileVault
            val fileVault = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.ivFileVault
            AppHelpers.findChildViewById(id, view) as ImageView? ?: return@run null
            id = R.id.iv_quit
            val ivQuit = AppHelpers.findChildViewById(id, view) as ImageView? ?: return@run null
            id = R.id.iv_search
            AppHelpers.findChildViewById(id, view) as ImageView? ?: return@run null
            id = R.id.iv_settings
            val ivSettings = AppHelpers.findChildViewById(id, view) as ImageView? ?: return@run null
            id = R.id.iv_stop
            AppHelpers.findChildViewById(id, view) as ImageView? ?: return@run null
            id = R.id.scanAudio
            val scanAudio = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.scanDocuments
            val scanDocuments = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.scanPhoto
            val scanPhoto = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.scanVideo
            val scanVideo = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.scanZip
            val scanZip = AppHelpers.findChildViewById(id, view) as ConstraintLayout? ?: return@run null
            id = R.id.sv_content
            AppHelpers.findChildViewById(id, view) as ScrollView? ?: return@run null
            id = R.id.tvAudio
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvAudioState
            val tvAudioState = AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvDoc
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvDocState
            val tvDocState = AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvFileFault
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvFileFaultState
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvPhoto
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvPhotoState
            val tvPhotoState = AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvRecent
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvRecentState
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvRecycleBin
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvRecycleBinState
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvSearchHint
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvVideo
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvVideoState
            val tvVideoState = AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvZip
            AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.tvZipState
            val tvZipState = AppHelpers.findChildViewById(id, view) as TextView? ?: return@run null
            id = R.id.v1
            AppHelpers.findChildViewById(id, view) as RelativeLayout? ?: return@run null
            // The root must be a FrameLayout or the cast throws, and the arguments must follow
            // MainLayoutBinding's constructor order.
            MainLayoutBinding(
                    view as FrameLayout,
                    bannerAdContainer, btnRecent, btnRecycleBin, clSearch,
                    fileVault, ivQuit, ivSettings, scanAudio, scanDocuments,
                    scanPhoto, scanVideo, scanZip, tvAudioState, tvDocState,
                    tvPhotoState, tvVideoState, tvZipState
            )
        } ?: throw NullPointerException(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + view.resources.getResourceName(id)
        )
        binding = inflated
        // Registers onScanEnd with the bus; onDestroy unregisters it, so the activity is not kept
        // as a subscriber after it is destroyed.
        BusUtils.register(this)
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init()
        setContentView(binding.topFrame)
        // Builds the exit dialog and starts its native ad load at creation, so the ad can be ready
        // before the first back press.
        showDialogIfExpired()
        // Listener classes are shared across views and the integer picks the action, e.g.
        // SearchDocumentsSettingsClickListener gets 0 for the search bar, 1 for documents and 2
        // for settings.
        binding.clSearch.setOnClickListener(SearchDocumentsSettingsClickListener(this, 0))
        binding.scanPhoto.setOnClickListener(
                PhotoRecentClickListener(
                        this, 0
                )
        )
        binding.scanVideo.setOnClickListener(VideoVaultClickListener(this, 0))
        binding.scanAudio.setOnClickListener(
                AudioRecycleBinClickListener(
                        this, 0
                )
        )
        binding.scanDocuments.setOnClickListener(SearchDocumentsSettingsClickListener(this, 1))
        binding.scanZip.setOnClickListener(QuitZipClickListener(this, 1))
        binding.btnRecent.setOnClickListener(PhotoRecentClickListener(this, 1))
        binding.fileVault.setOnClickListener(VideoVaultClickListener(this, 1))
        binding.btnRecycleBin.setOnClickListener(AudioRecycleBinClickListener(this, 1))
        binding.ivSettings.setOnClickListener(SearchDocumentsSettingsClickListener(this, 2))
        binding.ivQuit.setOnClickListener(QuitZipClickListener(this, 0))
        // Needs binding, which is assigned above, because it writes to the five state TextViews.
        refreshScanStates()
        // Covers the launching intent; onNewIntent covers intents delivered while the activity
        // already exists.
        openFileProtectIfRequested()
        bannerAd = GlobalBannerAd(this)
        adRefreshManager = AdRefreshManager(
                this, bannerAd, lifecycleScope
        )
        // The flag is reset before the remote config fetch, and UpdateCheckListener handles the
        // fetch's completion.
        AppUpdateHelper.initialized = false
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(UpdateCheckListener(this))
    }

    /**
     * Shows the dialog only when the holder's loading flag is true, and never a second time while
     * it is showing; a null dialog, null holder or false flag finishes the activity at once.
     */
    fun showExitDialog() {
        val dialog = this.dialog
        if (dialog?.nativeAdHolder?.loading == true) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            finish()
        }
    }

    /**
     * When AdFootprintTracker allows this page, tryRefreshAd chooses between the refresh and skip
     * callbacks; otherwise the manager's existing ad is shown.
     */
    override fun onResume() {
        super.onResume()
        if (AdFootprintTracker.isPageAllowed()) {
            adRefreshManager.tryRefreshAd(
                    onRefresh = {
                        if (AdFootprintTracker.isPageAllowed()) {
                            bannerAd.loadAd(AdUnitIds.bannerAdUnitId, binding.bannerAdContainer, MainAdListener(this))
                        } else {
                            bannerAd.display()
                        }
                    },
                    onSkip = {
                        if (adRefreshManager.canShowAd()) {
                            AdFootprintTracker.recordPageWithAd(MainActivity::class.java.name)
                        }
                    }
            )
        } else {
            adRefreshManager.showAd()
        }
        // Posted on every resume with a one second delay; onDestroy removes any still pending.
        handler.postDelayed(PageActions(this, 7), 1000L)
    }

    /**
     * Initialised at construction, before onCreate; the no-argument Handler binds to the
     * constructing thread's looper.
     */
    val handler: Handler = Handler()

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come before openFileProtectIfRequested, which reads the activity's intent and would
        // otherwise see the old one.
        setIntent(intent)
        openFileProtectIfRequested()
    }

    /**
     * Delivered on the main thread, so scanEndTags is only changed there by this method; a
     * repeated tag is ignored.
     */
    @BusUtils.Bus(tag = "BUS_TAG_SCAN_END", threadMode = BusUtils.ThreadMode.MAIN)
    fun onScanEnd(tag: String) {
        if (!scanEndTags.contains(tag)) {
            scanEndTags.add(tag)
        }
    }

    override fun onStop() {
        super.onStop()
        // Gives the ad manager a chance to refresh when the screen goes to the background.
        adRefreshManager.refreshIfStale()
    }

    /**
     * Refreshes each of the five tile labels, each with its own type key.
     */
    fun refreshScanStates() {
        updateScanLabel(binding.tvPhotoState, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        updateScanLabel(binding.tvVideoState, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        updateScanLabel(binding.tvAudioState, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        updateScanLabel(binding.tvDocState, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        updateScanLabel(binding.tvZipState, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Reads a timestamp (default 0) and a state name from MiscUtil under keys of "_" plus type
     * plus a suffix. The name must exactly match an EScanState constant, or valueOf throws
     * IllegalArgumentException; a null string throws at the !! instead.
     */
    fun updateScanLabel(t: TextView, type: String) {
        val timeStamp = MiscUtil.getLong("_" + type + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0L)
        val str = MiscUtil.getString(
                "_" + type + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        )
        val stateType = ScanState.EScanState.valueOf(str!!)
        // Color and typeface are reset first because the SCAN_STOPPED branch turns the label red
        // and bold, and the same TextView is reused on later refreshes.
        t.setTextColor(getColor(R.color.outline))
        t.setTypeface(t.typeface, Typeface.NORMAL)
        when (stateType) {
            ScanState.EScanState.NOT_SCANNED -> {
                t.text = getString(R.string.iu)
            }

            ScanState.EScanState.SCAN_COMPLETED -> {
                // All three counts must be non-negative to show the third count through
                // R.string.ic; any negative count falls back to the elapsed-time text.
                val firstCount = ScanState.countFor(type, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))

                val secondCount = ScanState.countFor(type, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))

                val thirdCount = ScanState.countFor(type, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                if (firstCount >= 0 && secondCount >= 0 && thirdCount >= 0) {
                    t.text = String.format(
                            getString(R.string.ic),
                            thirdCount
                    )

                } else {
                    if (timeStamp >= 0) {
                        // Whole seconds, truncated: 3 gives just_now, 45 gives "45" with the
                        // seconds unit, 150 gives 2 minutes, 7200 gives 2 hours and 200000 gives 2
                        // days.
                        val sec = (System.currentTimeMillis() - timeStamp) / 1000
                        val label = String.format(getString(R.string.id), when {
                            sec < 5 -> this.getString(R.string.just_now)
                            sec < 60 -> "${sec}${getString(R.string.`in`)} ${getString(R.string.aq)}"
                            sec < 3600 -> "${sec / 60}${getString(R.string.fl)} ${getString(R.string.aq)}"
                            sec < 86400 -> "${sec / 3600}${getString(R.string.e7)} ${getString(R.string.aq)}"
                            else -> "${sec / 86400}${getString(R.string.ca)} ${getString(R.string.aq)}"
                        })
                        t.text = label
                    } else {
                        t.text = getString(R.string.iu)
                    }
                }
            }
            ScanState.EScanState.SCAN_STOPPED -> {
                // A stopped scan gets its own text, in red and bold, and no time or count.
                t.text = getString(R.string.iv)
                t.setTextColor(getColor(R.color.gnt_red))
                t.setTypeface(t.typeface, Typeface.BOLD)
            }
            else -> {
                // Any other state shows the same text as NOT_SCANNED.
                t.text = getString(R.string.iu)
            }
        }
    }

    fun openFileProtectIfRequested() {
        val intent = intent
        // The extra defaults to false, so an intent without it never opens FileProtectActivity.
        if (intent != null && intent.getBooleanExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), false)) {
            ActivityUtils.startActivity(FileProtectActivity::class.java)
        }
    }

    /**
     * Runs c once storage access is present. Below Android 11 it uses the runtime permission
     * group, calling c at once if granted or after a grant; a denial does nothing. From Android 11
     * on it needs all-files access and, if missing, shows a dialog whose settings listener carries
     * c.
     */
    fun requestStoragePermission(c: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val permissions = PermissionConstants.getPermissions(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            if (PermissionUtils.isGranted(*permissions)) {
                c.invoke()
            } else {
                // Wrapped in PermissionCallback below, so c runs only from onGranted.
                val grantedCallback = object : PermissionUtils.SimpleCallback {
                    override fun onDenied() {}

                    override fun onGranted() {
                        c.invoke()
                    }
                }
                val requested = PermissionConstants.getPermissions(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                PermissionUtils.permission(
                        *requested
                ).callback(
                        PermissionCallback(this, grantedCallback)
                ).request()
            }
        } else if (Environment.isExternalStorageManager()) {
            c.invoke()
        } else {
            // The two button texts are paired with OpenSettingsClickListener, which receives c,
            // and CloseDialogListener(0); without access, c is never called directly here.
            val dialogHolder = DialogHolder(
                    this,
                    getString(R.string.i4),
                    null,
                    getString(R.string.a),
                    getString(R.string.e),
                    OpenSettingsClickListener(this, c),
                    CloseDialogListener(0)
            )
            dialogHolder.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only that exact request code and result code open the store page for this app's own
        // package.
        if (requestCode == 10008 && resultCode == 1) {
            openStoreLink(packageName)
        }
    }

    override fun onBackPressed() {
        // super is not called, so the default back action never runs; whether the activity
        // finishes is left to showExitDialog.
        EventLogger.logParamEvent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
        showExitDialog()
    }

    fun showDialogIfExpired() {
        // Rebuilds at most once per 30000 ms: with lastDialogTime 0 it rebuilds, and a second call
        // 10 seconds later keeps the existing dialog and its ad.
        if (System.currentTimeMillis() - lastDialogTime > TimeUnit.SECONDS.toMillis(30)) {
            dialog = ExitDialog(this).apply {
                nativeAdHolder = NativeAdHolder(this@MainActivity).apply {
                    adUnitId = AdUnitIds.nativeAdUnitId
                    container = ExitAppAdView(context)
                }
                // Retry goes through the same 30-second check, so it rebuilds only once the
                // interval has passed.
                onRetry = { showDialogIfExpired() }
                onDismiss = { finish() }
            }
            // Start loading the exit ad only once per holder.
            val holder = dialog?.nativeAdHolder
            if (holder != null) {
                // Locking on the holder makes checking and setting requested one step, so
                // NativeAdLoader is started once per holder, with loading cleared first.
                synchronized(holder) {
                    if (!holder.requested) {
                        holder.loading = false
                        holder.requested = true
                        AdsInitializer.initialize(holder.context, NativeAdLoader(holder, null))
                    }
                }
            }
            // Updated only after a rebuild, so calls that are skipped do not push the next rebuild
            // back.
            lastDialogTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending PageActions posts, then removes the activity and the ad manager from the
        // bus and cancels the ad controller.
        handler.removeCallbacksAndMessages(null)
        BusUtils.unregister(this)
        adRefreshManager.adController.cancel()
        BusUtils.unregister(adRefreshManager)
    }
}
