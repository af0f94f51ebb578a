/*
 * Runs a file recovery screen. onCreate binds the layout, reads two intent extras and launches
 * startRecoverFile in lifecycleScope. It then wires click listeners and plays a first Lottie
 * animation whose listener receives this activity. showOkPage later cancels that animation and
 * hides one layout, then shows and plays a second animation with RecoverOkAnimatorListener.
 * binding is lateinit, so showOkPage, onBackPressed and the listeners only work after onCreate has
 * assigned it.
 */
package net.sollelor.app.ui.activity

import androidx.lifecycle.lifecycleScope
import app.helper.MiscUtils
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PreviewBinding
import app.util.CommonUtils
import app.scan.ScanFileCache
import app.ui.handlers.ActivityClickListener2
import app.ui.handlers.OnClickDispatcher
import app.ui.handlers.RecoverClickListener
import app.ui.handlers.RecoverOkAnimatorListener
import app.ui.handlers.RecoverProgressAnimatorListener
import app.ui.handlers.startRecoverFile
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BusUtils
import helper.AppHelpers
import com.gyf.immersionbar.ImmersionBar
import com.photobackup.restore.device.image.contacts.recovery.R
import java.util.concurrent.CopyOnWriteArrayList
import net.sollelor.app.ad.GlobalBannerAd
import net.sollelor.app.db.ScanFileBean
import net.sollelor.app.ui.BaseActivity
import net.sollelor.app.utils.EventLogger
import kotlinx.coroutines.launch

class RecoverOkActivity : BaseActivity() {
    /**
     * Holds the same list object as ScanFileCache.items, not a copy. The copy-on-write list lets
     * readers iterate while another thread adds or removes entries.
     */
    val recoveredFiles: CopyOnWriteArrayList<ScanFileBean> = ScanFileCache.items
    var recoverDone = false
    var isAdShown = false
    /**
     * Never assigned in this class; the safe call in onActivityResult does nothing while it is
     * null.
     */
    var bannerAd: GlobalBannerAd? = null
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviewBinding
    /**
     * Stays empty when the launching intent has no matching string extra.
     */
    var extraText: String = ""
    var recycleBinHidden = false

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showOkPage(activity: RecoverOkActivity) {
            activity.binding.emptyAnimation.cancelAnimation()
            EventLogger.logDetailEvent(
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            )
            activity.binding.overlayLayout.visibility = View.GONE
            activity.binding.loadingAnimation.visibility = View.VISIBLE
            activity.binding.loadingAnimation.addAnimatorListener(RecoverOkAnimatorListener(activity))
            activity.binding.loadingAnimation.playAnimation()
        }
    }

    fun closeAndNotify() {
        // finish() only schedules teardown, so the transition and the bus post below still run in
        // this call.
        finish()
        CommonUtils.pushRight(this)
        BusUtils.post(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result is ignored after super has handled it.
        if (requestCode == 2000 && resultCode == 2001) {
            bannerAd?.display()
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so back does nothing unless infoLayout is visible.
        if (binding.infoLayout.visibility == View.VISIBLE) {
            closeAndNotify()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init()

        // Bind the layout's views; the first missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.k, null, false)
        // Each lookup sets missingId first, so when a view is absent the run block returns null
        // with missingId naming it. For example, if okPage is missing, the error message ends with
        // the resource name of R.id.okPage.
        var missingId = R.id.adContainer
        val baseBinding = run {
            val adContainer = AppHelpers.findChildViewById(R.id.adContainer, view) as FrameLayout? ?: return@run null
            missingId = R.id.close
            val close = AppHelpers.findChildViewById(R.id.close, view) as ImageView? ?: return@run null
            missingId = R.id.goRecycleBin
            val goRecycleBin = AppHelpers.findChildViewById(R.id.goRecycleBin, view) as AppCompatButton? ?: return@run null
            missingId = R.id.lottieRecover_ok
            val lottieRecoverOk = AppHelpers.findChildViewById(R.id.lottieRecover_ok, view) as LottieAnimationView? ?: return@run null
            missingId = R.id.lottieRecovering
            val lottieRecovering = AppHelpers.findChildViewById(R.id.lottieRecovering, view) as LottieAnimationView? ?: return@run null
            missingId = R.id.lottieRecoveringRoot
            val lottieRecoveringRoot = AppHelpers.findChildViewById(R.id.lottieRecoveringRoot, view) as RelativeLayout? ?: return@run null
            missingId = R.id.lottieRoot
            val lottieRoot = AppHelpers.findChildViewById(R.id.lottieRoot, view) as FrameLayout? ?: return@run null
            missingId = R.id.okPage
            val okPage = AppHelpers.findChildViewById(R.id.okPage, view) as ConstraintLayout? ?: return@run null
            missingId = R.id.putInVault
            val putInVault = AppHelpers.findChildViewById(R.id.putInVault, view) as ConstraintLayout? ?: return@run null
            missingId = R.id.recoverCountDesc
            val recoverCountDesc = AppHelpers.findChildViewById(R.id.recoverCountDesc, view) as TextView? ?: return@run null
            missingId = R.id.v1
            // v1, v2 and v4 are only checked for presence; the views are not kept in the binding.
            AppHelpers.findChildViewById(R.id.v1, view) as ImageView? ?: return@run null
            missingId = R.id.v2
            AppHelpers.findChildViewById(R.id.v2, view) as TextView? ?: return@run null
            missingId = R.id.v3
            val v3 = AppHelpers.findChildViewById(R.id.v3, view) as ImageView? ?: return@run null
            missingId = R.id.v4
            AppHelpers.findChildViewById(R.id.v4, view) as TextView? ?: return@run null
            missingId = R.id.v5
            val v5 = AppHelpers.findChildViewById(R.id.v5, view) as ImageView? ?: return@run null
            missingId = R.id.vaultCompleteDesc
            val vaultCompleteDesc = AppHelpers.findChildViewById(R.id.vaultCompleteDesc, view) as TextView? ?: return@run null
            missingId = R.id.vaultCopyText
            val vaultCopyText = AppHelpers.findChildViewById(R.id.vaultCopyText, view) as TextView? ?: return@run null
            missingId = R.id.vaultCopyingArrow
            val vaultCopyingArrow = AppHelpers.findChildViewById(R.id.vaultCopyingArrow, view) as ImageView? ?: return@run null
            // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
            PreviewBinding(
                view as FrameLayout, adContainer, close, goRecycleBin, lottieRecoverOk,
                lottieRecovering, lottieRecoveringRoot, lottieRoot, okPage, putInVault,
                recoverCountDesc, v3, v5, vaultCompleteDesc, vaultCopyText, vaultCopyingArrow
            )
        } ?: run {
            // getResourceName returns the full package:type/entry name of the missing id.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + resourceName)
        }
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // binding must be set before the listeners below are wired, because they receive this
        // activity.
        binding = baseBinding
        setContentView(view)

        extraText = intent?.getStringExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf())) ?: ""
        // The ?. and ?: give false when the intent or the extra is absent.
        recycleBinHidden = intent?.getBooleanExtra(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            false
        ) ?: false

        try {
            // launch returns at once, so this catch only sees failures while starting the
            // coroutine, not errors thrown inside startRecoverFile. The coroutine is cancelled
            // when the activity is destroyed.
            lifecycleScope.launch { startRecoverFile(this@RecoverOkActivity) }
        } catch (ex: Exception) {
            CommonUtils.logException(ex)
        }

        baseBinding.thumbImage.setOnClickListener(ActivityClickListener2(this, 3))
        baseBinding.actionButton.setOnClickListener(OnClickDispatcher(this, 2))

        // Three keyframes are spaced evenly over the duration. With 1500 ms the value goes from 0
        // to 1 in the first 750 ms, then from 1 to 0.05 in the next 750 ms.
        val propertyValuesHolder = PropertyValuesHolder.ofFloat(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            0.0f, 1.0f, 0.05f
        )
        val propertyValuesHolder2 = PropertyValuesHolder.ofFloat(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            0.0f, 700.0f
        )

        // This animator is not started here; it is handed to RecoverClickListener, which owns
        // starting it.
        val objectAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(
            binding.closeIcon,
            propertyValuesHolder,
            propertyValuesHolder2
        ).apply {
            duration = 1500L
            // With RESTART, each cycle jumps back to the start values instead of reversing.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        binding.controlsLayout.setOnClickListener(RecoverClickListener(1, this, objectAnimatorOfPropertyValuesHolder))
        // Hidden when the caller passed true for the boolean extra.
        binding.controlsLayout.visibility = if (recycleBinHidden) View.GONE else View.VISIBLE

        // The listener is added before playAnimation so it observes the whole first run.
        binding.emptyAnimation.addAnimatorListener(RecoverProgressAnimatorListener(this))
        binding.emptyAnimation.playAnimation()
    }
}
