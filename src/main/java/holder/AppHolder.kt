package holder

import android.app.Application
import android.content.Context

// The application and its context, for code that runs outside any component.
object AppHolder {
    @JvmField
    var application: Application? = null

    @JvmField
    var appContext: Context? = null
}
