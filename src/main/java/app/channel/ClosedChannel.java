/*
 * Final list node that records the cause a channel was closed with. It answers an offer with
 * itself and onClose with the resume token, does nothing on completeResume, and prints as its hex
 * address plus the cause.
 */
package app.channel;

import debug.DebugUtils;

import symbols.NamedSymbol;

import symbols.ChannelSymbols;

public final class ClosedChannel<E> extends ClosedSend {

    public final Throwable cause;

    public ClosedChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void completeResume() {}

    @Override
    public final Object getOfferResult() {
        return this;
    }

    @Override
    public final NamedSymbol getOnCloseResult() {
        return ChannelSymbols.RESUME_TOKEN;
    }

    @Override
    public final String toString() {
        return "Closed@" + DebugUtils.getHexAddress(this) + "[" + cause + "]";
    }
}
