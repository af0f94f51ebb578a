package helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.lifecycle.LoadUrlTask
import org.json.JSONObject
import android.os.Process
import com.blankj.utilcode.util.Utils
import symbols.NamedSymbol

// The app's own helpers (not Play Core's).
open class PlatformHelpers {
    companion object {
        // A list node's add condition that does not hold
        @JvmField
        val CONDITION_FALSE = NamedSymbol("CONDITION_FALSE")

        // One shared instance, made by the first FlatBuffers table (app.buffer.Table).
        @JvmField
        var sharedInstance: PlatformHelpers? = null

        // Grants this app read access to the uri for as long as the caller needs it; true when it
        // already had that access, so the caller leaves it in place afterwards.
        @JvmStatic
        fun grantReadAccess(uri: Uri): Boolean {
            val app = Utils.getApp()
            val granted = app.checkUriPermission(
                uri, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                app.grantUriPermission(app.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            return granted
        }

        // Takes back the access grantReadAccess granted.
        @JvmStatic
        fun revokeReadAccess(uri: Uri) {
            Utils.getApp().revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Calls the page's JavaScript function `method` with `arg` in the web view, on the main
        // thread; a web view that is already gone is skipped.
        @JvmStatic
        fun callJavaScript(webView: WebView?, method: String, arg: String) {
            webView ?: return
            val call = "javascript:$method(${JSONObject.quote(arg)})"
            Handler(Looper.getMainLooper()).post(LoadUrlTask(webView, call))
        }
    }
}
