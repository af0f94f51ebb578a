/*
 * Builds the vault home screen by inflating its layout by hand and failing fast if any of eight
 * required child views is absent. It wraps those views in a binding and wires the toolbar
 * navigation and four vault-category tiles to click handlers, each built with a small integer
 * code. A ViewModel's vault-file data is observed through a list updater. A banner ad is created
 * in onCreate and managed by AdRefreshManager across onResume, onStop and onDestroy. Because
 * adRefreshManager is lateinit, those callbacks rely on onCreate having completed.
 */
package net.sollelor.app.ui.activity.vault

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import adconfig.AdUnitIds as AdPlacements
import app.ads.AdFootprintTracker
import app.ads.AdRefreshManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BusUtils
import com.google.android.material.appbar.AppBarLayout
import helper.AppHelpers
import com.photobackup.restore.device.image.contacts.recovery.R
import app.ui.handlers.ActivityClickListener
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.MultiClickListener
import app.ui.handlers.OnClickDispatcher
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.ui.widget.VaultItemView
import app.ui.handlers.ObserverCallback
import app.util.CommonUtils
import app.vault.VaultAdListener
import app.vault.VaultListUpdater
import app.binding.RecoverItemBinding
import app.viewmodel.VaultViewModel

class VaultMainActivity : BaseActivity() {
    /**
     * Assigned as the last step of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adRefreshManager: AdRefreshManager
    @JvmField
    var mBannerAd: GlobalBannerAd? = null
    @JvmField
    val vaultFiles = ArrayList<VaultFileBean>()
    lateinit var binding: RecoverItemBinding

    /**
     * Puts mode into the intent as an int extra under a key from MiscUtils, starts
     * VaultListActivity and then calls CommonUtils.pushLeft with this activity.
     */
    fun openVaultList(mode: Int) {
        val intent = Intent(this, VaultListActivity::class.java).apply {
            putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), mode)
        }
        startActivity(intent)
        CommonUtils.pushLeft(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToRoot false; the view is attached to the window
        // later by setContentView.
        val view: View = layoutInflater.inflate(R.layout.v, null, false)

        // A required child view is missing from the inflated layout
        fun missingView(id: Int): NullPointerException {
            // The message ends with the resource's full name, so the crash names the id that was
            // not found.
            val resourceName = view.resources.getResourceName(id)
            return NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
        }

        // Each lookup casts to a nullable type and throws if the result is null, so the binding is
        // built only when every view exists. A view of the wrong type throws ClassCastException
        // instead.
        val adContainer = AppHelpers.findChildViewById(R.id.adContainer, view) as FrameLayout?
            ?: throw missingView(R.id.adContainer)
        val toolbar = AppHelpers.findChildViewById(R.id.toolbar, view) as Toolbar?
            ?: throw missingView(R.id.toolbar)
        val tvWarning = AppHelpers.findChildViewById(R.id.tvWarning, view) as TextView?
            ?: throw missingView(R.id.tvWarning)
        val v1 = AppHelpers.findChildViewById(R.id.v1, view) as AppBarLayout?
            ?: throw missingView(R.id.v1)
        val vaultAudio = AppHelpers.findChildViewById(R.id.vaultAudio, view) as VaultItemView?
            ?: throw missingView(R.id.vaultAudio)
        val vaultFile = AppHelpers.findChildViewById(R.id.vaultFile, view) as VaultItemView?
            ?: throw missingView(R.id.vaultFile)
        val vaultPhoto = AppHelpers.findChildViewById(R.id.vaultPhoto, view) as VaultItemView?
            ?: throw missingView(R.id.vaultPhoto)
        val vaultVideo = AppHelpers.findChildViewById(R.id.vaultVideo, view) as VaultItemView?
            ?: throw missingView(R.id.vaultVideo)
        // This cast requires the layout's root element to be a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = RecoverItemBinding(
            root, adContainer, toolbar, tvWarning,
            v1, vaultAudio, vaultFile, vaultPhoto, vaultVideo
        )
        setContentView(root)
        (binding.resourceIcon as Toolbar).setNavigationOnClickListener(
            ActivityClickListener(
                this,
                3
            )
        )
        // The ViewModel is scoped to this activity, and the observer is tied to its lifecycle.
        // Each emission passes through ObserverCallback to a VaultListUpdater that holds this
        // activity.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(VaultViewModel::class.java)
            .vaultFiles
            .observe(this, ObserverCallback(VaultListUpdater(this)))
        (binding.otherResourceRoot as VaultItemView).setOnClickListener(ActivityClickListener2(this, 8))
        (binding.playIcon as VaultItemView).setOnClickListener(OnClickDispatcher(this, 6))
        (binding.fileSizeText as VaultItemView).setOnClickListener(MultiClickListener(this, 4))
        (binding.otherResourceView as VaultItemView).setOnClickListener(ClickDispatcher(this, 7))
        // The banner is created before the manager, so mBannerAd and AdRefreshManager share the
        // same instance.
        val ad = GlobalBannerAd(this)
        mBannerAd = ad
        adRefreshManager = AdRefreshManager(this, ad, lifecycleScope)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels the manager's ad controller and unregisters the manager from BusUtils.
        adRefreshManager.adController.cancel()
        BusUtils.unregister(adRefreshManager)
    }

    public override fun onResume() {
        super.onResume()
        // When AdFootprintTracker allows this page, tryRefreshAd receives two lambdas. The first
        // loads the vault banner into the binding's deleteButton view, cast to FrameLayout, with a
        // VaultAdListener. The second records this class name as a page with an ad, but only when
        // canShowAd returns true. Otherwise the manager's showAd is called instead.
        if (AdFootprintTracker.isPageAllowed()) {
            adRefreshManager.tryRefreshAd(
                {
                    mBannerAd?.let { ad: GlobalBannerAd ->
                        ad.loadAd(
                            AdPlacements.vaultBanner,
                            binding.deleteButton as FrameLayout,
                            VaultAdListener(this)
                        )
                    }
                },
                {
                    if (adRefreshManager.canShowAd()) {
                        AdFootprintTracker.recordPageWithAd(VaultMainActivity::class.java.name)
                    }
                }
            )
        } else {
            adRefreshManager.showAd()
        }
    }

    companion object {

        const val INITIAL_VALUE = 0
    }

    public override fun onStop() {
        super.onStop()
        // Calls refreshIfStale on the manager each time the activity stops.
        adRefreshManager.refreshIfStale()
    }
}
