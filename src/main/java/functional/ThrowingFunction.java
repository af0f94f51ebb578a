/*
 * Function from one value to a result that may throw checked exceptions.
 */
package functional;

public interface ThrowingFunction<T, R> {
    R apply(T t) throws Exception;
}
