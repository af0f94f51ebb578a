package platform

import java.util.concurrent.ThreadLocalRandom
import random.DelegatingRandom

// Random numbers from the current thread's ThreadLocalRandom
class PlatformRandom : DelegatingRandom() {
    override val delegate: java.util.Random
        get() = ThreadLocalRandom.current()
}
