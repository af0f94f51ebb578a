package net.sollelor.app.ui

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

// The base of the app's screens: a loading indicator over the page while it waits (for an ad, an
// update check); the screens' coroutines run in lifecycleScope.
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    // The in-app update flow starts and ends; a failed check leaves the page as it was
    fun beforeUpdate() = showLoading()

    fun afterUpdate() = hideLoading()

    fun onUpdateCheckFailed() = hideLoading()

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
