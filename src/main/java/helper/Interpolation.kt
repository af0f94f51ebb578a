package helper

// The app's own helpers (not AppCompat's).
class Interpolation {
    companion object {
        // The point a fraction t of the way from b to a, shifted by s: (a - b) * t + s.
        @JvmStatic
        fun interpolate(a: Float, b: Float, t: Float, s: Float): Float = (a - b) * t + s
    }
}
