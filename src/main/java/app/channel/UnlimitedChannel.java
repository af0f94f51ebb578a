package app.channel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UnlimitedChannel<E> extends BaseChannel<E> {

    public UnlimitedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    /**
     * Both buffer checks return true unconditionally, as in RendezvousChannel.
     */
    @Override
    public final boolean isBufferAlwaysFull() {
        return true;
    }

    @Override
    public final boolean isBufferFull() {
        return true;
    }

    /** When no receiver waits, the element waits in the queue, so a send never suspends. */
    @Override
    public final Object offerInternal(E element) {
        return offerBuffered(element);
    }
}
