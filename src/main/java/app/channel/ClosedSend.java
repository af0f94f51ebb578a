/*
 * List node base: subclasses supply an offer result, an onClose symbol and completeResume, while
 * invokeOnClose does nothing unless overridden.
 */
package app.channel;

import symbols.NamedSymbol;

public abstract class ClosedSend extends kotlinx.coroutines.internal.LinkedListNode {

    public abstract Object getOfferResult();

    public abstract NamedSymbol getOnCloseResult();

    public abstract void completeResume();

    public void invokeOnClose() {}
}
