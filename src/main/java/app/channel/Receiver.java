/*
 * Declares a poll that does not suspend and a receive that takes a continuation for a
 * ReceiveResult.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface Receiver<E> {

    Object pollElement();

    Object receiveSuspend(Continuation<? super ReceiveResult<? extends E>> cont);
}
