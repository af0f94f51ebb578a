/*
 * Declares one callback, handleCause, that takes a throwable cause and answers with a boolean.
 */
package app.channel;

public interface CloseHandler<E> {

    boolean handleCause(Throwable cause);
}
