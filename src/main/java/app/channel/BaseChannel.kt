package app.channel

import helper.AppSupport
import debug.DebugUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.internal.LinkedListNode
import symbols.NamedSymbol
import kotlinx.coroutines.suspendCancellableCoroutine
import symbols.ChannelSymbols

// A channel between coroutines (kotlinx's AbstractChannel, with one lock on its queue). The queue
// holds the senders that wait or the receivers that wait, then the close marker. The kinds differ
// in their buffer: isBufferAlwaysFull and isBufferFull tell, despite their names, whether it is
// always empty and whether it is empty now; a receiver waits in the queue only while it is.
@OptIn(InternalCoroutinesApi::class)
abstract class BaseChannel<E>(@JvmField val onUndeliveredElement: ((E) -> Unit)?) : ChannelFactory<E> {

    @JvmField
    val queue = LinkedListNode()

    abstract fun isBufferAlwaysFull(): Boolean

    abstract fun isBufferFull(): Boolean

    open fun getBufferDebugString(): String = ""

    // Sends the element: hands it to a receiver or buffers it, else waits until a receiver takes it
    suspend fun send(element: E) {
        var offered = offerInternal(element)
        if (offered === OFFER_SUCCESS) return
        suspendCancellableCoroutine { cont ->
            val send = SendElement(element, cont)
            while (true) {
                if (offered is ClosedChannel<*>) {
                    val closed = offered as ClosedChannel<*>
                    cont.resumeWithException(closed.cause ?: ClosedSendChannelException("Channel was closed"))
                    return@suspendCancellableCoroutine
                }
                val last = enqueueSend(send)
                if (last is ClosedChannel<*>) {
                    offered = last
                } else if (last !is Node) {
                    cont.invokeOnCancellation { synchronized(queue) { send.remove() } }
                    return@suspendCancellableCoroutine
                } else {
                    // A receiver came meanwhile
                    offered = offerInternal(element)
                    if (offered === OFFER_SUCCESS) {
                        cont.resume(Unit)
                        return@suspendCancellableCoroutine
                    }
                }
            }
        }
    }

    // Hands the element to a receiver that waits: OFFER_SUCCESS, OFFER_FAILED when none waits, or
    // the close marker
    open fun offerInternal(element: E): Any = offerToReceiver(element)

    private fun offerToReceiver(element: E): Any {
        while (true) {
            val receive = synchronized(queue) {
                when (val first = queue.next) {
                    is ClosedChannel<*> -> return first
                    is Node -> first.also { it.remove() }
                    else -> return OFFER_FAILED
                }
            }
            val token = receive.cont.tryResume(ReceiveResult(element, null), null, receive.tryResume(element))
                ?: continue
            receive.cont.completeResume(token)
            return OFFER_SUCCESS
        }
    }

    // For a buffer without limit: when no receiver waits, the element waits in the queue, so a
    // send never suspends
    protected fun offerBuffered(element: E): Any {
        while (true) {
            val result = offerToReceiver(element)
            if (result !== OFFER_FAILED) return result
            val last = enqueueSend(SendBuffered(element))
            if (last is ClosedChannel<*>) return last
            if (last !is Node) return OFFER_SUCCESS
        }
    }

    // Queues a sender unless a receiver waits or the channel is closed; gives the node that was last
    private fun enqueueSend(send: ClosedSend): LinkedListNode = synchronized(queue) {
        queue.prev.also { if (it !is Node && it !is ClosedChannel<*>) queue.addLast(send) }
    }

    // The element of the first sender that waits, or the close marker; null when neither is queued
    protected fun pollQueue(): Any? {
        while (true) {
            val send = synchronized(queue) {
                when (val first = queue.next) {
                    is ClosedChannel<*> -> return first
                    is ClosedSend -> first.also { it.remove() }
                    else -> return null
                }
            }
            // null: that sender was cancelled
            send.getOnCloseResult() ?: continue
            send.completeResume()
            return send.getOfferResult()
        }
    }

    // The next element, the close marker, or AppSupport.POLL_FAILED when there is neither
    open fun pollInternal(): Any? = pollQueue() ?: AppSupport.POLL_FAILED

    // Queues a receiver; refused while a sender or the close marker is queued, or the buffer holds
    // an element
    open fun addLast(node: Node): Boolean = synchronized(queue) {
        val last = queue.prev
        if (last is ClosedSend) return false
        if (!isBufferAlwaysFull() && ResumeOnClose(node, this).prepare(last) != null) return false
        queue.addLast(node)
        true
    }

    // The next element without waiting; null when there is none or the channel is closed
    override fun pollElement(): Any? {
        val result = pollInternal()
        return if (result === AppSupport.POLL_FAILED || result is ClosedChannel<*>) null else result
    }

    // The next element, waiting until one comes; once the channel is closed and drained, its close
    @Suppress("UNCHECKED_CAST")
    override suspend fun receiveSuspend(): ReceiveResult<E> {
        val result = pollInternal()
        if (result !== AppSupport.POLL_FAILED) return toResult(result)
        return suspendCancellableCoroutine { cont ->
            val node = Node(cont as CancellableContinuation<ReceiveResult<Any?>>,
                onUndeliveredElement as ((Any?) -> Unit)?)
            while (true) {
                if (addLast(node)) {
                    cont.invokeOnCancellation { synchronized(queue) { node.remove() } }
                    return@suspendCancellableCoroutine
                }
                val polled = pollInternal()
                if (polled !== AppSupport.POLL_FAILED) {
                    cont.resume(toResult(polled), if (polled is ClosedChannel<*>) null else node.tryResume(polled))
                    return@suspendCancellableCoroutine
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toResult(polled: Any?): ReceiveResult<E> =
        if (polled is ClosedChannel<*>) ReceiveResult(null, polled) else ReceiveResult(polled as E, null)

    // Closes the channel with the cause (null for a plain close): the receivers that wait get the
    // close, what was sent before it can still be received. False when it was closed already
    override fun handleCause(cause: Throwable?): Boolean {
        val closed = ClosedChannel<E>(cause)
        val receivers = synchronized(queue) {
            if (queue.prev is ClosedChannel<*>) return false
            val waiting = ArrayList<Node>()
            while (queue.next is Node) {
                waiting += (queue.next as Node).also { it.remove() }
            }
            queue.addLast(closed)
            waiting
        }
        receivers.forEach { it.completeResumeSend(closed) }
        return true
    }

    override fun toString(): String =
        "${javaClass.simpleName}@${DebugUtils.getHexAddress(this)}${getBufferDebugString()}"

    // A receiver that waits
    class Node(
        @JvmField val cont: CancellableContinuation<ReceiveResult<Any?>>,
        private val onUndelivered: ((Any?) -> Unit)?,
    ) : AbstractSend<Any?>() {

        // An element that reaches a cancelled receiver goes to onUndeliveredElement
        override fun tryResume(element: Any?): ((Throwable) -> Unit)? =
            onUndelivered?.let { undelivered -> { undelivered(element) } }

        override fun completeResumeSend(closed: ClosedChannel<*>) {
            cont.resume(ReceiveResult(null, closed))
        }
    }

    // A sender that waits with its element
    private class SendElement(private val element: Any?, private val cont: CancellableContinuation<Unit>) :
        ClosedSend() {

        private var token: Any? = null

        override fun getOfferResult(): Any? = element

        override fun getOnCloseResult(): NamedSymbol? {
            token = cont.tryResume(Unit, null) ?: return null
            return ChannelSymbols.RESUME_TOKEN
        }

        override fun completeResume() {
            cont.completeResume(token!!)
        }
    }

    // An element that waits in the queue with no sender behind it
    private class SendBuffered(private val element: Any?) : ClosedSend() {

        override fun getOfferResult(): Any? = element

        override fun getOnCloseResult(): NamedSymbol = ChannelSymbols.RESUME_TOKEN

        override fun completeResume() {}
    }

    companion object {
        @JvmField
        val OFFER_SUCCESS = NamedSymbol("OFFER_SUCCESS")

        @JvmField
        val OFFER_FAILED = NamedSymbol("OFFER_FAILED")
    }
}
