package app.channel;

import functions.Function1;

import core.Unit;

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
}
