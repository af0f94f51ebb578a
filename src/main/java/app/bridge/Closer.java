/*
 * Single-method interface whose implementers carry out a close action.
 */
package app.bridge;

public interface Closer {

    void close();

}
