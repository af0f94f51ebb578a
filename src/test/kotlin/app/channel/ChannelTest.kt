/*
 * Exercises the BaseChannel kinds. RendezvousChannel keeps a sender waiting until a receiver takes
 * its value. UnlimitedChannel queues values without waiting, and BufferedChannel keeps one value,
 * handing the value it replaces to its callback. receiveSuspend returns either an element or, once
 * handleCause has closed the channel, a closed marker carrying the cause. Most tests stay on the
 * runBlocking thread and yield so that an async sender or receiver reaches its suspension point
 * first.
 */
package app.channel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelTest {

    // Everything a producer on another thread sends arrives in order, then the close
    private fun passesAllBetweenThreads(channel: BaseChannel<Int>) = runBlocking {
        launch(Dispatchers.Default) {
            for (i in 1..500) channel.send(i)
            channel.handleCause(null)
        }
        val factory: ChannelFactory<Int> = channel
        val received = ArrayList<Int>()
        withTimeout(10_000) {
            while (true) {
                val result = factory.receiveSuspend()
                if (result.closed != null) break
                received += result.element!!
            }
        }
        assertEquals((1..500).toList(), received)
    }

    @Test
    fun rendezvousPassesValuesBetweenCoroutines() = passesAllBetweenThreads(RendezvousChannel(null))

    @Test
    fun unlimitedPassesValuesBetweenCoroutines() = passesAllBetweenThreads(UnlimitedChannel(null))

    @Test
    fun rendezvousSenderWaitsForAReceiver() = runBlocking {
        val channel = RendezvousChannel<String>(null)
        val sent = async { channel.send("a"); true }
        // yield lets the sender run until it suspends for want of a receiver; pollElement then
        // takes its value, which lets the sender finish and leaves the channel empty.
        yield()
        assertFalse(sent.isCompleted)
        assertEquals("a", channel.pollElement())
        assertTrue(sent.await())
        assertNull(channel.pollElement())
    }

    @Test
    fun unlimitedSendsWithoutWaiting() = runBlocking {
        val channel = UnlimitedChannel<Int>(null)
        repeat(3) { channel.send(it) }
        assertEquals(listOf(0, 1, 2), List(3) { channel.receiveSuspend().element })
    }

    @Test
    fun bufferedKeepsTheLatestValue() = runBlocking {
        val dropped = ArrayList<Int>()
        val channel = BufferedChannel<Int> { dropped += it }
        channel.send(1)
        channel.send(2)
        assertEquals(listOf(1), dropped)
        assertEquals(2, channel.receiveSuspend().element)
        // A receiver that waits on the empty slot gets the next value directly
        val next = async { channel.receiveSuspend().element }
        yield()
        // The value goes straight to the waiting receiver, so nothing is replaced and the drop
        // callback is not called again.
        channel.send(3)
        assertEquals(3, next.await())
        assertEquals(listOf(1), dropped)
    }

    @Test
    fun closeWakesReceiversAfterTheQueuedValues() = runBlocking {
        val channel = UnlimitedChannel<Int>(null)
        val waiting = async { channel.receiveSuspend() }
        yield()
        val cause = IllegalStateException("done")
        assertTrue(channel.handleCause(cause))
        assertSame(cause, waiting.await().closed!!.cause)
        // handleCause returns true for the close that takes effect; a second call on a closed
        // channel returns false.
        assertFalse(channel.handleCause(null))
        // The send fails with the cause (coroutines' debug mode may hand on a copy of it)
        val failure = runCatching { channel.send(1) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException && failure.message == "done")

        val buffered = BufferedChannel<Int>(null)
        buffered.send(7)
        buffered.handleCause(null)
        // A buffered value still in the slot at close is delivered first, then the closed marker,
        // whose cause is null for a plain close; later sends fail with ClosedSendChannelException.
        assertEquals(7, buffered.receiveSuspend().element)
        assertNull(buffered.receiveSuspend().closed!!.cause)
        assertTrue(runCatching { buffered.send(8) }.exceptionOrNull() is ClosedSendChannelException)
    }

    @Test
    fun aCancelledReceiverLeavesTheQueue() = runBlocking {
        val channel = RendezvousChannel<Int>(null)
        val receiver = launch { channel.receiveSuspend() }
        yield()
        // The cancelled receiver has to leave the waiting queue: if the send handed its value to
        // it, the sender would complete and the check below would fail.
        receiver.cancel()
        yield()
        val sent = async { channel.send(1) }
        yield()
        assertFalse(sent.isCompleted)
        assertEquals(1, channel.receiveSuspend().element)
        sent.await()
    }
}
