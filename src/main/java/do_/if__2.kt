package do_

import android.content.Context
import com.blankj.utilcode.util.Utils

// The app's own holder of the application context under a minified name.
object if__2 {
    @JvmStatic
    val do__5: Context?
        get() = Utils.getApp()
}
