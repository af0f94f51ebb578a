/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random by forwarding each
 * overridden call to the delegate. The overrides are final, so a subclass only chooses which
 * delegate is read.
 */
package random

import kotlin.random.Random

abstract class DelegatingRandom : Random() {

    abstract val delegate: java.util.Random

    // Upper bitCount bits of the next int; zero when bitCount is 0.
    override final fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (delegate.nextInt() ushr (32 - bitCount))

    override final fun nextBoolean(): Boolean =
        delegate.nextBoolean()

    /**
     * Fills the caller's array in place and returns that same array.
     */
    override final fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

    override final fun nextDouble(): Double =
        delegate.nextDouble()

    override final fun nextFloat(): Float =
        delegate.nextFloat()

    override final fun nextInt(): Int =
        delegate.nextInt()

    override final fun nextInt(until: Int): Int =
        delegate.nextInt(until)

    override final fun nextLong(): Long =
        delegate.nextLong()
}
