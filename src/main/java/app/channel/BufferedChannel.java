package app.channel;

import helper.AppSupport;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import symbols.NamedSymbol;

import kotlin.Unit;

public final class BufferedChannel<E> extends BaseChannel<E> {

    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Single buffered slot. The AppSupport.EMPTY marker means the slot holds nothing.
     */
    public Object state = AppSupport.EMPTY;

    public BufferedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return state == AppSupport.EMPTY;
    }

    // Takes the buffered value; when the buffer is empty, polls the queue instead
    @Override
    public final Object pollInternal() {
        // One lock covers the empty check and the reset, so two pollers can never take the same
        // buffered value.
        Lock lock = this.lock;
        lock.lock();
        Object state;
        try {
            state = this.state;
            NamedSymbol empty = AppSupport.EMPTY;
            if (state == empty) {
                Object polled = pollQueue();
                // When both the slot and the queue are empty, the AppSupport.POLL_FAILED marker is
                // returned instead of null.
                return polled == null ? AppSupport.POLL_FAILED : polled;
            }
            // The slot is cleared while still locked. The taken value is returned after unlocking.
            this.state = empty;
        } finally {
            lock.unlock();
        }
        return state;
    }

    @Override
    public final String getBufferDebugString() {
        return "(value=" + state + ")";
    }

    @Override
    public final boolean addLast(BaseChannel.Node node) {
        // Queue insertion takes the same lock as pollInternal, so a poll never sees a half-added
        // node.
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return super.addLast(node);
        } finally {
            lock.unlock();
        }
    }

    /**
     * A receiver that waits takes the element at once; else it takes the slot, and the value it
     * replaces goes to onUndeliveredElement.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object offerInternal(E element) {
        Object replaced;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object result = super.offerInternal(element);
            if (result != BaseChannel.OFFER_FAILED) {
                return result;
            }
            replaced = state;
            state = element;
        } finally {
            lock.unlock();
        }
        if (replaced != AppSupport.EMPTY && onUndeliveredElement != null) {
            onUndeliveredElement.invoke((E) replaced);
        }
        return BaseChannel.OFFER_SUCCESS;
    }
}
