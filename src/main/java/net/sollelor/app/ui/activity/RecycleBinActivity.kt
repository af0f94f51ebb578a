/*
 * Builds the recycle-bin list screen by binding an inflated layout view by view, then feeding the
 * list from a database query observed for this activity's lifecycle. Two ad paths share the
 * activity: an interstitial loaded in onCreate and shown on the way out, and a big banner whose
 * refresh is driven by adRefreshManager from onResume and onStop. onCreate must finish first,
 * because the lateinit binding and ad managers it assigns are read by every later callback.
 * Closing always goes through closePage, which launches RecycleBinCloseCoroutine on lifecycleScope
 * with a delay that depends on whether the interstitial was shown.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import helper.AppHelpers
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R
import com.victor.loading.rotate.RotateLoading
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import net.sollelor.app.ad.GlobalBigBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import app.ui.handlers.RecycleBinCloseCoroutine
import app.ui.handlers.RecycleBinAdListener
import app.ui.handlers.UpdateRecycleListAction
import app.ui.handlers.ClickDispatcher
import app.filedetail.FileDetailDialog
import app.filelist.RecycleBinAdapter
import app.binding.ListPageBinding
import app.binding.EmptyDataBinding
import app.ads.InterstitialAdManager
import app.ads.AdRefreshManager
import app.ads.AdFootprintTracker
import adconfig.AdUnitIds as AdIds
import app.viewmodel.BaseViewModel
import app.db.bind.AppDatabase
import app.ui.handlers.ObserverCallback
import app.helper.MiscUtils
import kotlinx.coroutines.launch

class RecycleBinActivity : BaseActivity() {
    companion object { const val ZERO_VALUE = 0 }

    val items = ArrayList<ScanFileBean>()
    var adapter: RecycleBinAdapter? = null
    /**
     * Assigned only on the successful path of onCreate, so any access after a failed bind would
     * throw.
     */
    lateinit var binding: ListPageBinding
    var dialog: FileDetailDialog? = null
    private lateinit var interstitialAdManager: InterstitialAdManager
    /**
     * Built with the same GlobalBigBannerAd instance and lifecycleScope used by this activity, so
     * its refresh work is cancelled when the activity is destroyed.
     */
    lateinit var adRefreshManager: AdRefreshManager
    private lateinit var bigBannerAd: GlobalBigBannerAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the root is used directly as the content
        // view and later cast to ConstraintLayout.
        val view: View = layoutInflater.inflate(R.layout.l, null, false)
        // Holds the id of the view being bound so a missing one can be reported
        var id = R.id.adContainer
        // Each child is looked up in a fixed order, and id is advanced just before each lookup; if
        // recyclerView is absent, id is still R.id.recyclerView when control falls out to the
        // throw below.
        val adContainer = AppHelpers.findChildViewById(R.id.adContainer, view) as FrameLayout?
        if (adContainer != null) {
            id = R.id.appbar
            if (AppHelpers.findChildViewById(R.id.appbar, view) as AppBarLayout? != null) {
                id = R.id.noDataView
                val noDataView = AppHelpers.findChildViewById(R.id.noDataView, view)
                if (noDataView != null) {
                    // The empty-state binding is created as soon as its view is found, before the
                    // remaining views are checked.
                    val emptyBinding = EmptyDataBinding.bind(noDataView)
                    id = R.id.recoveringView
                    val recoveringView = AppHelpers.findChildViewById(R.id.recoveringView, view) as RelativeLayout?
                    if (recoveringView != null) {
                        id = R.id.recyclerView
                        val recyclerView = AppHelpers.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.rotateLoading
                            val rotateLoading = AppHelpers.findChildViewById(R.id.rotateLoading, view) as RotateLoading?
                            if (rotateLoading != null) {
                                id = R.id.toolbar
                                val toolbar = AppHelpers.findChildViewById(R.id.toolbar, view) as Toolbar?
                                if (toolbar != null) {
                                    id = R.id.v2
                                    val v2 = AppHelpers.findChildViewById(R.id.v2, view)
                                    if (v2 != null) {
                                        binding = ListPageBinding(
                                            view as ConstraintLayout, adContainer, emptyBinding, recoveringView,
                                            recyclerView, rotateLoading, toolbar, v2,
                                        )
                                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                                        // Dark status bar icons on a white bar keep the icons
                                        // readable.
                                        ImmersionBar.with(this)
                                            .statusBarDarkFont(true)
                                            .statusBarColor(R.color.white)
                                            .init()
                                        // The content view is set only after every required child
                                        // was found, so the screen never shows a partly bound
                                        // layout.
                                        setContentView(binding.root)
                                        val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                                        BaseViewModel()
                                        provider.get(BaseViewModel::class.java)
                                        // Observation is tied to this activity's lifecycle, so
                                        // updates stop once it is destroyed and no manual removal
                                        // is needed.
                                        AppDatabase.getInstance().scanFileDao().queryScanFilesFlow()
                                            .observe(this, ObserverCallback(UpdateRecycleListAction(this)))
                                        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 3))
                                        interstitialAdManager = InterstitialAdManager()
                                        // Loaded here so that an interstitial can be ready by the
                                        // time closePage is called.
                                        interstitialAdManager.load(applicationContext, AdIds.interstitialId, null)
                                        bigBannerAd = GlobalBigBannerAd(this)
                                        adRefreshManager = AdRefreshManager(this, bigBannerAd, lifecycleScope)
                                        // Returning here skips the failure path, which is reached
                                        // only when some lookup returned null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the first missing view, which
        // ends the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // When the page is allowed, the refresh manager chooses between reloading the banner and
        // skipping; otherwise the existing ad is just shown.
        if (AdFootprintTracker.isPageAllowed()) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            adRefreshManager.canShowAd()
            adRefreshManager.tryRefreshAd(
                onRefresh = {
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    adRefreshManager.canShowAd()
                    bigBannerAd.setup(
                        AdIds.bigBannerId,
                        binding.frameLayout,
                    )
                    bigBannerAd.loadNativeAd(RecycleBinAdListener(this@RecycleBinActivity))
                },
                onSkip = {
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    adRefreshManager.canShowAd()
                    if (adRefreshManager.canShowAd()) {
                        val name = RecycleBinActivity::class.java.name
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                        // The class name is recorded only when canShowAd returns true on the skip
                        // path.
                        AdFootprintTracker.recordPage(name)
                    }
                },
            )
        } else {
            adRefreshManager.showAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Called on every stop, so a banner that aged while the page was hidden can be replaced
        // before the next resume.
        adRefreshManager.refreshIfStale()
    }

    override fun onBackPressed() {
        // super is not called, so the page closes only through the delayed close coroutine started
        // by closePage.
        closePage()
    }

    // Shows an interstitial at most once every 25 seconds before closing the page
    fun closePage() {
        // A missing stored timestamp defaults to 0L, so the first call always takes the
        // interstitial branch; with a stored time 30 s ago, 30000 ms exceeds 25000 ms and the ad
        // is shown.
        if (System.currentTimeMillis() - SPUtils.getInstance().getLong(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 0L) > TimeUnit.SECONDS.toMillis(25L)) {
            // Inside the callback the timestamp is saved first, so the next press within the
            // window goes straight to the plain close branch.
            interstitialAdManager.show(this) {
                SPUtils.getInstance().put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                lifecycleScope.launch { RecycleBinCloseCoroutine(100L, this@RecycleBinActivity).run() }
                // Result 2001 is set only on the interstitial path; the direct close below sets no
                // result.
                setResult(2001)
            }
        } else {
            // Closes without any delay, since no ad was shown.
            lifecycleScope.launch { RecycleBinCloseCoroutine(0L, this@RecycleBinActivity).run() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
