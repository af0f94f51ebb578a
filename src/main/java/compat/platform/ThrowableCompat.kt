package compat.platform

import kotlin.random.Random
import random.PerThreadRandom

// The calls that differ by Java and Android version (Kotlin's PlatformImplementations): this base
// serves any version; SuppressionCompat and SdkRandomFactory serve the newer ones.
open class ThrowableCompat {
    // Through reflection, for a platform whose Throwable may lack addSuppressed
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }

    open fun createRandom(): Random = PerThreadRandom()
}
