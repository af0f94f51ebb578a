/*
 * Shows a list of protected files with a banner ad below it. onCreate inflates the layout, looks
 * up every required child view and builds a LoadingItemBinding from them. It then sets up the
 * status bar, the toolbar's navigation and menu handlers and the title text. It also starts
 * observing the view model's protectedFiles. The lifecycle methods pass ad loading, recording,
 * refreshing and teardown to one AdRefreshManager, which only exists once onCreate has finished.
 */
package net.sollelor.app.ui.activity

import app.filelist.ProtectFileAdapter
import adconfig.AdUnitIds as AdConstants
import app.ads.AdFootprintTracker
import app.ads.AdRefreshManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyDataBinding
import app.binding.LoadingItemBinding
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.appbar.AppBarLayout
import helper.AppHelpers
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R
import com.victor.loading.rotate.RotateLoading
import app.util.CommonUtils
import app.filedetail.ProtectFileDialog
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.FileProtectAdCallback
import app.ui.handlers.ProtectListCallback
import app.helper.MiscUtils
import menu.OnMenuClickListener
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ProtectFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.getProtectPeriodDays
import app.ui.handlers.ObserverCallback as ProtectedFilesObserver
import app.viewmodel.ProtectedFilesViewModel
import java.util.ArrayList
import java.util.Locale

class FileProtectActivity : BaseActivity() {

    /**
     * Assigned only after every view lookup in onCreate succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingItemBinding
    var adapter: ProtectFileAdapter? = null
    val protectedFiles = ArrayList<ProtectFileBean>()
    lateinit var dialog: ProtectFileDialog
    lateinit var bannerAd: GlobalBannerAd
    /**
     * Created as the last step of onCreate. onResume, onStop and onDestroy all dereference it
     * without checks and rely on onCreate having reached that point.
     */
    lateinit var adRefreshManager: AdRefreshManager

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtils.pushRight(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached, so the root is returned as is; it is later
        // cast to RelativeLayout and becomes the content view.
        val view = layoutInflater.inflate(R.layout.c, null, false)
        // Each lookup records its id so a missing view can be reported by name
        var id = R.id.adContainer
        // Each lookup runs only if the previous one found its view. When any returns null, control
        // falls out of the nesting to the throw at the end, with id still holding that view's id.
        // For example, if periodTips is absent, id is R.id.periodTips there.
        val adContainer = AppHelpers.findChildViewById(R.id.adContainer, view) as FrameLayout?
        if (adContainer != null) {
            id = R.id.noDataView
            val noDataView = AppHelpers.findChildViewById(R.id.noDataView, view)
            if (noDataView != null) {
                // The empty-state view is wrapped in its own binding so the outer binding can hold
                // it as a single field.
                val emptyDataBinding = EmptyDataBinding.bind(noDataView)
                id = R.id.periodTips
                val periodTips = AppHelpers.findChildViewById(R.id.periodTips, view) as TextView?
                if (periodTips != null) {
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
                                    id = R.id.v1
                                    val appBarLayout = AppHelpers.findChildViewById(R.id.v1, view) as AppBarLayout?
                                    if (appBarLayout != null) {
                                        id = R.id.v2
                                        val v2 = AppHelpers.findChildViewById(R.id.v2, view)
                                        if (v2 != null) {
                                            // The casts here and in the lookups assume the
                                            // layout's view types; a different root type fails
                                            // with ClassCastException rather than the
                                            // NullPointerException below.
                                            val newBinding = LoadingItemBinding(
                                                view as RelativeLayout,
                                                adContainer,
                                                emptyDataBinding,
                                                periodTips,
                                                recoveringView,
                                                recyclerView,
                                                rotateLoading,
                                                toolbar,
                                                appBarLayout,
                                                v2
                                            )
                                            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                                            binding = newBinding

                                            // The status bar gets dark icons on a white
                                            // background, so its text stays readable against the
                                            // light color.
                                            ImmersionBar.with(this)
                                                .statusBarDarkFont(true)
                                                .statusBarColor(R.color.white)
                                                .init()

                                            // The toolbar is set up only after the content view is
                                            // attached: a navigation click goes to ClickDispatcher
                                            // with DEFAULT_VALUE, and menu item clicks go to
                                            // OnMenuClickListener.
                                            setContentView(binding.rootLayout)
                                            (binding.actionView as Toolbar)
                                                .setNavigationOnClickListener(
                                                    ClickDispatcher(
                                                        this,
                                                        DEFAULT_VALUE
                                                    )
                                                )
                                            (binding.actionView as Toolbar).inflateMenu(R.menu.a)
                                            (binding.actionView as Toolbar).setOnMenuItemClickListener(
                                                OnMenuClickListener(
                                                    this
                                                )
                                            )
                                            // Must come after binding is assigned, since it writes
                                            // into binding.titleText.
                                            updateCountText()
                                            ProtectedFilesViewModel()
                                            // NewInstanceFactory builds the view model with its
                                            // no-argument constructor. It is kept in this
                                            // activity's ViewModelStore, so a recreated activity
                                            // gets the same instance back.
                                            val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
                                                .get(
                                                    ProtectedFilesViewModel::class.java
                                                )
                                            // Observing with this activity as lifecycle owner
                                            // means the callback gets updates only while the
                                            // activity is at least started, and it is removed on
                                            // destroy.
                                            viewModel.protectedFiles
                                                .observe(this, ProtectedFilesObserver(ProtectListCallback(this)))
                                            bannerAd = GlobalBannerAd(this)
                                            adRefreshManager = AdRefreshManager(this, bannerAd, lifecycleScope)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad controller is cancelled first, then the manager is removed from BusUtils so it
        // receives no further events after the activity is gone.
        adRefreshManager.adController.cancel()
        BusUtils.unregister(adRefreshManager)
    }

    override fun onResume() {
        super.onResume()
        // When the tracker allows this page, tryRefreshAd receives two lambdas. The first loads
        // the banner into adContainer with a FileProtectAdCallback. The second records this class
        // name with the tracker, but only if canShowAd returns true. Otherwise the manager's
        // showAd is used instead of a new load.
        if (AdFootprintTracker.isPageAllowed()) {
            adRefreshManager.tryRefreshAd({
                bannerAd.loadAd(
                    AdConstants.AD_UNIT_ID,
                    binding.adContainer,
                    FileProtectAdCallback(this@FileProtectActivity)
                )
            }, {
                if (adRefreshManager.canShowAd()) {
                    AdFootprintTracker.recordPageWithAd(
                        FileProtectActivity::class.java.getName()
                    )
                }
            })
        } else {
            adRefreshManager.showAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground hands the manager a chance to refresh an ad it considers stale.
        adRefreshManager.refreshIfStale()
    }

    /**
     * Locale.ENGLISH fixes how the day count is formatted. A count of 30 fills a %d placeholder as
     * "30" whatever the device's default locale.
     */
    fun updateCountText() {
        val titleFormat = String.format(
            Locale.ENGLISH,
            this.getString(R.string.ho),
            getProtectPeriodDays()
        )
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        binding.titleText.setText(titleFormat)
    }

    companion object {
        /**
         * Passed to ClickDispatcher as its second argument when the toolbar's navigation listener
         * is built.
         */
        const val DEFAULT_VALUE = 0
    }
}
