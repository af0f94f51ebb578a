package net.sollelor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import app.ads.AppOpenAdHelper
import app.helper.MiscUtils
import app.ui.handlers.SplashProgressRunnable
import app.util.CommonUtils
import com.blankj.utilcode.util.SPUtils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// The launcher: shows the progress while the app-open ad loads (SplashProgressRunnable), shows the
// ad if one came, then opens the guide on a first run, else the main screen.
class SplashActivity : BaseActivity() {
    class Binding(val root: View, val progressBar: ProgressBar, val contentLayout: View)

    lateinit var binding: Binding
    val handler = Handler(Looper.getMainLooper())
    var progress = 0f
    var remainingSeconds = 160
    val intervalMillis = 50
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_splash, null)
        binding = Binding(root, root.findViewById(R.id.progressBar), root.findViewById(R.id.contentLayout))
        setContentView(root)
        AppOpenAdHelper.loadAd(this)
        handler.postDelayed(SplashProgressRunnable(this), intervalMillis.toLong())
    }

    fun canNavigate(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    // Opens the guide the first time the app runs (the guide's start button records it), else the
    // main screen
    fun navigateToMain() {
        if (navigated) return
        navigated = true
        handler.removeCallbacksAndMessages(null)
        val firstRun = !SPUtils.getInstance().getBoolean(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), false)
        val next = if (firstRun) GuideNewActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
        CommonUtils.pushLeft(this)
    }

    // Navigates as soon as the page is in front again, checking after the delay
    fun scheduleNavigation(delayMillis: Long) {
        handler.postDelayed({
            if (canNavigate()) navigateToMain() else scheduleNavigation(delayMillis.coerceAtLeast(50))
        }, delayMillis)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
