/*
 * A thread-local that creates a fresh java.util.Random the first time each thread asks for one.
 */
package random

import java.util.Random

class RandomThreadLocal : ThreadLocal<Random>() {

    override fun initialValue(): java.util.Random = java.util.Random()
}
