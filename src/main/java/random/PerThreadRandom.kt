/*
 * Reads the delegate from a thread-local on every call, so each thread uses its own generator.
 */
package random

import java.util.Random

class PerThreadRandom : DelegatingRandom() {

    val implStorage: RandomThreadLocal = RandomThreadLocal()

    override val delegate: Random get() = implStorage.get()
}
