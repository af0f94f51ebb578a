/*
 * Opens a URL in a WebView under a titled toolbar. Callers go through start, which puts the URL
 * and title into the intent under the same keys onCreate reads. Back first steps through the
 * WebView's own history and leaves the page only when there is none.
 */
package net.sollelor.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.ui.BaseActivity

// A web page (privacy policy, terms) under a toolbar with a back button.
class WebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A missing title extra leaves the toolbar title null.
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { finish() }
        val web = findViewById<WebView>(R.id.webView)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web.webViewClient = WebViewClient()
        web.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        val web = findViewById<WebView>(R.id.webView)
        if (web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            // url and title may be null; putExtra stores them as null, and onCreate handles a null
            // for each.
            context.startActivity(Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title))
        }
    }
}
