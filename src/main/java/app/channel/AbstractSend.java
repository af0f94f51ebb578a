/*
 * List node for a pending send: tryResume gives null unless overridden, and each subclass must
 * define completeResumeSend for a closed channel.
 */
package app.channel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public abstract class AbstractSend<E> extends kotlinx.coroutines.internal.LinkedListNode {

    public Function1<Throwable, Unit> tryResume(E element) {
        return null;
    }

    public abstract void completeResumeSend(ClosedChannel<?> closed);
}
