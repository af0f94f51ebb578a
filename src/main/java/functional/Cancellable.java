/*
 * Cancellation callback whose cancel method may throw any checked exception.
 */
package functional;

public interface Cancellable {
    void cancel() throws Exception;
}
