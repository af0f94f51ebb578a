/*
 * Channel variant whose two buffer checks both always report full; the constructor only passes the
 * undelivered-element callback on to BaseChannel.
 */
package app.channel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RendezvousChannel<E> extends BaseChannel<E> {

    public RendezvousChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return true;
    }

    @Override
    public final boolean isBufferFull() {
        return true;
    }
}
