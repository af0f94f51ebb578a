package registry

import android.content.Context
import com.google.firebase.FirebaseApp

// The app's own start-up hook: registers Firebase's components for the app
// (FirebaseApp answers null when the app carries no Firebase options, as here).
object ComponentRegistrar {
    @JvmStatic
    fun register(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
