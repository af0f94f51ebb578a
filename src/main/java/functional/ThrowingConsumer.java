/*
 * Consumer of one value whose accept method may throw checked exceptions.
 */
package functional;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
