package androidx.appcompat.app

// The app's own helpers under a minified name (not AppCompat's).
class native__2 {
    companion object {
        // The point a fraction t of the way from b to a, shifted by s: (a - b) * t + s.
        @JvmStatic
        fun if__4(a: Float, b: Float, t: Float, s: Float): Float = (a - b) * t + s
    }
}
